/*
 * Runs a block-placing grid game for an Android screen: it loads a table through GameService,
 * builds a Block for each cell that the subclass's isOutside accepts, and mirrors occupancy in a
 * flat byte array that is saved on every update. Placing a piece checks the array for conflicts,
 * fills cells, adds the points of the piece and of cleared lines, takes the piece from the
 * options, and tests whether any remaining option still fits. Previews paint Block states without
 * touching the array. Most methods synchronize on the view model, and loadTable must size the
 * board before blocks are built or a new game starts.
 */
package ch.zenreren.blockbase.viewmodel;

import android.app.AlertDialog;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.Table;
import ch.zenreren.blockbase.data.TableRelation;
import ch.zenreren.blockbase.services.GameConfiguration;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;
import ch.zenreren.puzzle.view.AlertDialogHelper;
import ch.zenreren.puzzle.view.BaseActivity;
import ch.zenreren.puzzle.viewmodel.GameState;
import ch.zenreren.puzzle.viewmodel.ITableViewModel;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class GameViewModel extends AndroidViewModel implements ITableViewModel {
    /**
     * Outside cells hold this non-zero value, so previewCompletedLines counts them as filled when
     * it judges whether a line is complete.
     */
    public static final byte BLOCK_OUTSIDE_VALUE = -1;
    protected static final String LOG_NAME = "GameViewModel";

    protected final MutableLiveData<Collection<Block>> mBlocks;

    /**
     * Row-major with index x + y * width: 0 is empty, 1 is filled and -1 is outside. updateGame
     * persists this array as is.
     */
    protected volatile byte[] mBlockStateShadow = new byte[0];
    /**
     * Indexed [x][y], with null for outside cells; loadTable reallocates it at table size, and
     * loadBlocks and newGame only write into it.
     */
    protected volatile Block[][] mBlockCoordinates = new Block[0][0];
    protected MutableLiveData<Boolean> mIsProcessing;
    protected MutableLiveData<Integer> mTableId;
    protected MutableLiveData<GameState> mGameState;
    protected boolean mShowHints = true;

    protected GameService mGameService;
    protected PieceOptionsModel mPieceOptionsModel;
    protected Lazy<BlockDataCreator> mDataCreator;
    protected PlayGamesService mPlayGamesService;
    protected Lazy<SocialService> mSocialService;
    protected TableStatistic mStatistic;

    protected MutableLiveData<Integer> mWidth;
    protected MutableLiveData<Integer> mHeight;

    public GameViewModel(@NonNull Application application) {
        super(application);
        mBlocks = new MutableLiveData<>(new ArrayList<>());
        // Processing stays true until loadTable finishes, so a screen can wait for the first
        // table.
        mIsProcessing = new MutableLiveData<>(true);
        mTableId = new MutableLiveData<>(-1);
        mGameState = new MutableLiveData<>(GameState.NONE);
        mWidth = new MutableLiveData<>(0);
        mHeight = new MutableLiveData<>(0);

        // inject runs after the LiveData defaults above are set, and before any field initializers
        // of the subclass run.
        inject(application);

        Log.d(LOG_NAME, "Creating new view model");
    }

    /**
     * The service fields are read but never assigned in this class, so inject is where they must
     * get their values before any game method runs.
     */
    protected abstract void inject(Application application);

    /**
     * Returns 0 for non-positive input, 1 for one, else n(n-1)/2 + 2: 2 gives 3, 3 gives 5, 4
     * gives 8. getPiecePoints passes a cell count here too.
     */
    protected int calculatePoints(int lines) {
        if (lines <= 0) return 0;
        if (lines == 1) return 1;
        return lines * (lines - 1) / 2 + 2;
    }

    /**
     * placePiece calls this after writing the piece's cells and adds its return value to the
     * move's points.
     */
    protected abstract int clearCompletedLines();

    /**
     * Tries every non-null option at every offset from -(pieceWidth-1) to width-1 and likewise for
     * height, so a piece whose bounding box hangs off the board can still fit. It returns false at
     * the first FREE spot, and true only when at least one option exists and none fits; with every
     * slot null it returns false.
     */
    protected synchronized boolean checkLost() {
        int width = mWidth.getValue();
        int height = mHeight.getValue();
        Piece[] options = mPieceOptionsModel.getOptions().getValue();
        boolean canPlaceAnything = false;
        for (Piece piece : options) {
            if (piece == null) continue;
            canPlaceAnything = true;
            for (int x = -piece.getWidth() + 1; x < width; ++x) {
                for (int y = -piece.getHeight() + 1; y < height; ++y) {
                    if (checkPieceConflict(x, y, piece) == PiecePlacement.FREE) {
                        return false;
                    }
                }
            }
        }

        return canPlaceAnything;
    }

    /**
     * x and y place the piece's [0][0] cell on the board, and the piece field is indexed
     * [column][row]. Empty piece cells are skipped, and isOutside must reject any coordinate off
     * the board before the shadow index is built.
     */
    public synchronized PiecePlacement checkPieceConflict(int x, int y, Piece piece) {
        PiecePlacement piecePlacement = PiecePlacement.FREE;
        // check if the piece is in within bounds and not intersecting other pieces
        for (int i = 0; i < piece.getWidth(); ++i) {
            for (int j = 0; j < piece.getHeight(); ++j) {
                if (piece.getField()[i][j] == 0) continue;
                int newX = i + x;
                int newY = j + y;
                if (isOutside(newX, newY)) {
                    // OUTSIDE wins over CONFLICT: a conflict found first is overwritten when a
                    // later cell falls off the board.
                    piecePlacement = PiecePlacement.OUTSIDE;
                    break;
                }

                boolean occupied = mBlockStateShadow[newX + newY * mWidth.getValue()] != 0;
                if (occupied) {
                    // No break here, so the scan goes on and can still find an outside cell.
                    piecePlacement = PiecePlacement.CONFLICT;
                }
            }
            // The break above leaves only the inner loop; this one stops the outer loop too.
            if (piecePlacement == PiecePlacement.OUTSIDE) break;
        }

        return piecePlacement;
    }

    @Override
    public void confirmResult() {
        // The state is set before updateGame so SEE_RESULT is what gets saved.
        mGameState.setValue(GameState.SEE_RESULT);
        updateGame();
    }

    public void createCustomGame(GameConfiguration configuration) {
        mGameService.createCustomGame(configuration, this::loadTable);
    }

    public LiveData<Collection<Block>> getBlocks() {
        return mBlocks;
    }

    /**
     * Returns null until a table with a positive size has loaded. Each custom settings piece is
     * marked active when any current piece id lies in its inclusive id range, and the list from
     * the data creator is changed in place.
     */
    public GameConfiguration getGameConfiguration() {
        if (mWidth.getValue() <= 0 || mHeight.getValue() <= 0) {
            return null;
        }
        List<BlockDataCreator.CustomSettingsPiece> settingsPieceList = mDataCreator.get().getCustomSettingsPieces();
        for (BlockDataCreator.CustomSettingsPiece settingsPiece : settingsPieceList) {
            settingsPiece.setActivated(false);
            Iterator<Piece> piecesIt = mPieceOptionsModel.mPieces.iterator();
            while (piecesIt.hasNext()) {
                Piece piece = piecesIt.next();
                if (settingsPiece.getIdRangeFrom() <= piece.getPieceId() && settingsPiece.getIdRangeTo() >= piece.getPieceId()) {
                    settingsPiece.setActivated(true);
                    break;
                }
            }
        }
        // The option count is the length of the options array, empty slots included.
        return new GameConfiguration(mTableId.getValue(), mWidth.getValue(), mHeight.getValue(), mPieceOptionsModel.getOptions().getValue().length, mShowHints, settingsPieceList);
    }

    @Override
    public LiveData<GameState> getGameState() {
        return mGameState;
    }

    public LiveData<Integer> getHeight() {
        return mHeight;
    }

    @Override
    public LiveData<Boolean> getIsProcessing() {
        return mIsProcessing;
    }

    public PieceOptionsModel getPieceOptionsModel() {
        return mPieceOptionsModel;
    }

    /**
     * Sums the piece's field values, so a piece whose 4 cells each hold 1 gives calculatePoints(4)
     * = 4*3/2 + 2 = 8. The inner bound uses the first column's length, so the field must be
     * rectangular.
     */
    public int getPiecePoints(Piece piece) {
        int sum = 0;
        byte[][] field = piece.getField();
        for (int i = 0; i < field.length; ++i) {
            for (int j = 0; j < field[0].length; ++j) {
                sum += field[i][j];
            }
        }
        return calculatePoints(sum);
    }

    @Override
    public TableStatistic getStatistic() {
        return mStatistic;
    }

    @Override
    public LiveData<Integer> getTableId() {
        return mTableId;
    }

    public LiveData<Integer> getWidth() {
        return mWidth;
    }

    public abstract boolean isOutside(int x, int y);

    public boolean isShowHints() {
        return mShowHints;
    }

    /**
     * A saved field must hold exactly width * height entries, 64 for an 8 by 8 table; otherwise
     * loadTable starts a blank board.
     */
    protected boolean isValidGame(TableRelation tableRelation) {
        if (tableRelation.game == null || tableRelation.game.field == null || tableRelation.game.field.length <= 0) {
            return false;
        }

        Table table = tableRelation.table;
        if (table.width * table.height != tableRelation.game.field.length) {
            return false;
        }

        return true;
    }

    /**
     * The given array becomes the shadow itself, and outside cells are then set to -1 in it.
     * Blocks are built row by row, and an index past a short array gives weight 0.
     * mBlockCoordinates must already be width by height.
     */
    protected synchronized void loadBlocks(byte[] blockWeights) {
        int width = mWidth.getValue();
        int height = mHeight.getValue();


        ArrayList<Block> blocks = new ArrayList<>(width * height);
        mBlockStateShadow = blockWeights;

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                int index = y * width + x;
                byte weight = (blockWeights == null || index >= blockWeights.length) ? 0 : blockWeights[index];
                Block block;
                if (!isOutside(x, y)) {
                    block = new Block(x, y, weight);
                    blocks.add(block);
                } else {
                    mBlockStateShadow[mWidth.getValue() * y + x] = BLOCK_OUTSIDE_VALUE;
                    block = null; // block is outside the field --> do not create a block for it
                }

                mBlockCoordinates[x][y] = block;
            }
        }


        mBlocks.setValue(blocks);
    }

    protected synchronized void loadTable(TableRelation tableRelation) {
        // Width and height are set first because loadBlocks, isOutside and checkLost read them.
        mWidth.setValue(tableRelation.table.width);
        mHeight.setValue(tableRelation.table.height);
        mTableId.setValue(tableRelation.table.tableId);
        mShowHints = tableRelation.table.showHints;

        mBlockCoordinates = new Block[tableRelation.table.width][tableRelation.table.height];
        // Options must be loaded before checkLost reads them below.
        mPieceOptionsModel.loadTable(tableRelation);

        if (isValidGame(tableRelation)) {
            loadBlocks(tableRelation.game.field);
            // A restored board on which no option fits becomes LOST, whatever state was saved.
            GameState state = checkLost()? GameState.LOST : tableRelation.game.state;
            // The state is set once the statistic has loaded, because the end dialog reads it;
            // resumeGame then restarts timing only for a STARTED game.
            getStatistic().load(tableRelation.table.tableId, () -> {
                mGameState.setValue(state);
                resumeGame();
            });
        } else {
            // Sets the statistic's table id, so clear() zeroes the row of this table.
            getStatistic().loadHighScore(tableRelation.table.tableId, null);
            getStatistic().clear();
            // A zeroed array is used so every inside cell starts empty; loadBlocks marks the
            // outside cells -1 in it.
            loadBlocks(new byte[tableRelation.table.width * tableRelation.table.height]);
            mGameState.setValue(GameState.NONE);
            // Resets the stored table before updateGame saves the blank board.
            mGameService.resetTable(tableRelation.table.tableId);
            updateGame();
        }

        mIsProcessing.setValue(false);
    }

    @Override
    public synchronized void newGame(BaseActivity activity) {
        Log.d(LOG_NAME, "Creating new game");
        if  (mTableId.getValue() == null)  {
            return;
        }
        // States compare by their numeric value, so only games at or past STARTED update the high
        // score.
        if (mGameState.getValue().getValue() >= GameState.STARTED.getValue()) {
            getStatistic().updateHighScore(activity);
        }
        mGameState.setValue(GameState.NONE);

        // update state and blocks
        ArrayList<Block> blocks = new ArrayList<>();
        mBlockStateShadow = new byte[mWidth.getValue()*mHeight.getValue()];
        // Columns are the outer loop here, whereas loadBlocks goes row by row, so the order of
        // mBlocks differs between the two.
        for (int x = 0; x < mWidth.getValue(); ++x) {
            for (int y = 0; y < mHeight.getValue(); ++y) {
                Block block;
                if (!isOutside(x, y)) {
                    block = new Block(x, y, 0);
                    blocks.add(block);
                    mBlockStateShadow[mWidth.getValue() * y + x] = 0;
                } else {
                    mBlockStateShadow[mWidth.getValue() * y + x] = BLOCK_OUTSIDE_VALUE;
                    block = null; // block is outside the field --> do not create a block for it
                }
                mBlockCoordinates[x][y] = block;
            }
        }
        mBlocks.setValue(blocks);
        // Options are cleared before new ones are generated, and the statistic is reset between
        // the two steps.
        mPieceOptionsModel.clear();
        getStatistic().reset();
        mPieceOptionsModel.generatePieces();
        updateGame();
    }

    @Override
    public void pauseGame() {
        getStatistic().stop();
    }

    /**
     * Returns false on a null piece, and on OUTSIDE without touching the preview. Otherwise the
     * preview is cleared first, so a CONFLICT also leaves a clean board when it returns false.
     */
    public synchronized boolean placePiece(BaseActivity activity, int x, int y, Piece piece) {
        if (piece == null) return false;
        PiecePlacement piecePlacement = checkPieceConflict(x, y, piece);
        if (piecePlacement == PiecePlacement.OUTSIDE) return false;
        resetPreview();
        if (piecePlacement == PiecePlacement.CONFLICT) return false;


        for (int i = 0; i < piece.getWidth(); ++i) {
            for (int j = 0; j < piece.getHeight(); ++j) {
                // Only cells whose value is exactly 1 are written to the board.
                if (piece.getField()[i][j] != 1) continue;
                int newX = i + x;
                int newY = j + y;

                if (isOutside(newX, newY)) continue;
                if (mBlockCoordinates[newX][newY] == null) continue;

                mBlockCoordinates[newX][newY].setWeight(1);
                mBlockStateShadow[newX + newY * mWidth.getValue()] = 1;
            }
        }

        // Lines are cleared after the cells are written, so the new cells count. A 3-cell piece
        // gives 3*2/2 + 2 = 5 plus whatever clearCompletedLines returns.
        int movePoints = getPiecePoints(piece) + clearCompletedLines();

        getStatistic().increaseMoves(movePoints);
        // The piece is removed before checkLost, so the used piece no longer counts as an option.
        mPieceOptionsModel.removePiece(piece);

        if (checkLost()) mGameState.setValue(GameState.LOST);
        else if (mGameState.getValue().getValue() < GameState.STARTED.getValue()) {
            mGameState.setValue(GameState.STARTED);
        }

        updateGame();
        return true;
    }

    /**
     * Checks each column, then each row, that the piece overlaps. A line is complete when every
     * empty shadow cell in it lies under a filled piece cell; outside cells (-1) count as filled.
     * For example, a column with 7 of 8 cells filled, whose gap the piece covers, has all its
     * inside blocks marked SATISFIED.
     */
    protected synchronized void previewCompletedLines(int x, int y, Piece piece) {
        for (int i = x; i < x + piece.getWidth(); ++i) {
            boolean isCompleted = true;
            if (i < 0 || i >= mWidth.getValue()) continue;
            for (int j = 0; j < mHeight.getValue(); ++j) {
                if (mBlockStateShadow[mWidth.getValue() * j + i] == 0) {
                    // The short-circuit keeps the piece field index within bounds, because it is
                    // only read when j lies within the piece's rows.
                    if (j < y || j >= y + piece.getHeight() || piece.getField()[i - x][j - y] == 0) {
                        isCompleted = false;
                        break;
                    }
                }
            }
            if (isCompleted) {
                for (int j = 0; j < mHeight.getValue(); ++j) {
                    if (isOutside(i, j)) continue;
                    mBlockCoordinates[i][j].setState(Block.State.SATISFIED);
                }
            }
        }

        for (int j = y; j < y + piece.getHeight(); ++j) {
            if (j < 0 || j >= mHeight.getValue()) continue;
            boolean isCompleted = true;
            for (int i = 0; i < mWidth.getValue(); ++i) {
                if (mBlockStateShadow[mWidth.getValue() * j + i] == 0) {
                    if (i < x || i >= x + piece.getWidth() || piece.getField()[i - x][j - y] == 0) {
                        isCompleted = false;
                        break;
                    }
                }
            }
            if (isCompleted) {
                for (int i = 0; i < mWidth.getValue(); ++i) {
                    if (isOutside(i, j)) continue;
                    mBlockCoordinates[i][j].setState(Block.State.SATISFIED);
                }
            }
        }
    }

    /**
     * Returns false and clears the board when the piece is null or any of its cells is off the
     * board. Otherwise every block is repainted: cells under filled piece cells become VIOLATED on
     * a conflict or SATISFIED when the spot is free, and all other cells become NONE, which also
     * clears stale marks.
     */
    public synchronized boolean previewPiece(int x, int y, Piece piece) {
        if (piece == null) {
            resetPreview();
            return false;
        }

        Log.v(LOG_NAME, String.format("Previewing piece at [%d, %d]", x, y));

        PiecePlacement piecePlacement = checkPieceConflict(x, y, piece);
        if (piecePlacement == PiecePlacement.OUTSIDE) {
            resetPreview();
            return false;
        }

        Block.State newState = piecePlacement == PiecePlacement.CONFLICT ? Block.State.VIOLATED : Block.State.SATISFIED;

        for (int i = 0; i < mBlockCoordinates.length; ++i) {
            for (int j = 0; j < mBlockCoordinates[0].length; ++j) {
                if (mBlockCoordinates[i][j] == null) continue;
                int locX = i - x;
                int locY = j - y;
                if (locX < 0 || locX >= piece.getWidth() || locY < 0 || locY >= piece.getHeight()) {
                    mBlockCoordinates[i][j].setState(Block.State.NONE);
                    continue;
                }
                if (piece.getField()[locX][locY] > 0 ) mBlockCoordinates[i][j].setState(newState);
                else mBlockCoordinates[i][j].setState(Block.State.NONE);
            }
        }

        // Hints run after the sweep so their SATISFIED lines are not overwritten with NONE.
        if (piecePlacement == PiecePlacement.FREE && mShowHints) {
            previewCompletedLines(x, y, piece);
        }

        return true;
    }

    public synchronized void resetPreview() {
        // Only inside blocks are in mBlocks, so outside cells need no reset.
        for (Block block : mBlocks.getValue()) {
            block.setState(Block.State.NONE);
        }
    }

    @Override
    public void restart(BaseActivity activity) {
        newGame(activity);
    }

    @Override
    public void resumeGame() {
        // Timing restarts only for a running game; finished or unstarted games keep the clock
        // stopped.
        if (mGameState.getValue() == GameState.STARTED) getStatistic().start();
    }

    @Override
    public void setTableId(int tableId) {
        // The custom table id always reloads because its configuration may change; any other id
        // reloads only when it differs from the current one.
        if (tableId != StaticDataCreator.CUSTOM_TABLE_ID && mTableId.getValue() != null && mTableId.getValue() == tableId) {
            // tableId has not changed so do not reload game
            Log.d(LOG_NAME, String.format("Not reloading view model data, as given table id did not change (id: %d)", tableId));
            return;
        }

        mIsProcessing.setValue(true);
        Log.d(LOG_NAME, String.format("Loading view model data with tableId: %d", tableId));

        // Processing is set true above and set false again either by loadTable or on the not-found
        // branch.
        mGameService.loadTable(tableId, tableRelation -> {
            if (tableRelation != null && tableRelation.table != null) {
                loadTable(tableRelation);
                Log.d(LOG_NAME, String.format("Loaded view model data with tableId: %d", tableRelation.table.tableId));
            } else {
                if (tableId == StaticDataCreator.CUSTOM_TABLE_ID) {
                    // A custom table that does not exist yet only records its id, with no board
                    // built.
                    mTableId.setValue(tableId);
                } else {
                    // no table with the given id was found, so let's load default table
                    setTableId(3);
                    Log.d(LOG_NAME, "Table id has not been found in the database, so setting it to default (3)");
                }
                mIsProcessing.setValue(false);
            }

        });
    }

    @Override
    public void shareConfiguration(BaseActivity activity) {
        GameConfiguration configuration = getGameConfiguration();
        mSocialService.get().share(activity, configuration);
    }

    @Override
    public void shareResult(BaseActivity activity) {
        GameConfiguration configuration = getGameConfiguration();
        mSocialService.get().share(activity, configuration, mStatistic.getTimeMillis(), mStatistic.getMoves(), mStatistic.getPoints().getValue());
    }

    @Override
    public void showCurrentLeaderboard(BaseActivity activity) {
        if (mTableId != null && mTableId.getValue() != null) {
            mPlayGamesService.showCurrentLeaderboard(activity, mTableId.getValue());
        }
    }

    @Override
    public void startGame(BaseActivity activity, ch.zenreren.puzzle.services.GameConfiguration config, IGameConfigurationCallback callback) {
        // Configurations built elsewhere are rejected first, because only this package's type
        // carries the enabled pieces.
        if (!(config instanceof GameConfiguration)) {
            callback.onConfigurationInvalid();
            return;
        }

        GameConfiguration gameConfiguration = (GameConfiguration) config;

        // Width must lie between the min and max sizes and sit a whole number of steps above the
        // min; with a min of 6 and a step of 2, 8 passes and 7 fails. Height is checked the same
        // way.
        if (gameConfiguration.getWidth() < getApplication().getResources().getInteger(R.integer.custom_game_min_size) ||
                gameConfiguration.getWidth() > getApplication().getResources().getInteger(R.integer.custom_game_max_size) ||
                (gameConfiguration.getWidth()-getApplication().getResources().getInteger(R.integer.custom_game_min_size)) %
                getApplication().getResources().getInteger(R.integer.custom_game_size_steps) != 0) {
            callback.onConfigurationInvalid();
            return;
        }

        if (gameConfiguration.getHeight() < getApplication().getResources().getInteger(R.integer.custom_game_min_size) ||
                gameConfiguration.getHeight() > getApplication().getResources().getInteger(R.integer.custom_game_max_size) ||
                (gameConfiguration.getHeight()-getApplication().getResources().getInteger(R.integer.custom_game_min_size)) %
                        getApplication().getResources().getInteger(R.integer.custom_game_size_steps) != 0) {
            callback.onConfigurationInvalid();
            return;
        }

        // The number of option slots must lie in the preview range.
        if (gameConfiguration.getOptions() < getApplication().getResources().getInteger(R.integer.custom_game_min_preview_pieces) ||
                gameConfiguration.getOptions() > getApplication().getResources().getInteger(R.integer.custom_game_max_preview_pieces)) {
            callback.onConfigurationInvalid();
            return;
        }

        // At least one activated piece is needed, or no pieces could be generated.
        boolean containsEnabledPiece = false;
        for (BlockDataCreator.CustomSettingsPiece customSettingsPiece : gameConfiguration.getEnabledPieces()) {
            if (customSettingsPiece.isActivated()) {
                containsEnabledPiece = true;
                break;
            }
        }
        if (!containsEnabledPiece) {
            callback.onConfigurationInvalid();
            return;
        }

        // An existing table for this configuration is loaded as is; otherwise a new custom table
        // is made.
        mGameService.getTableForConfiguration(gameConfiguration, relation -> {
            if (relation == null) {
                // no table exists for configuration
                mGameService.loadTable(StaticDataCreator.CUSTOM_TABLE_ID, defaultTable -> {
                    // check if default game is running
                    if (defaultTable.game != null && defaultTable.game.state == GameState.STARTED) {
                        // warn user that default game will be stopped to create new game
                        AlertDialogHelper.show(activity,
                                new AlertDialog.Builder(activity).setCancelable(false)
                                        .setMessage(ch.zenreren.puzzle.R.string.text_game_configuration_confirm_new_game)
                                        .setPositiveButton(R.string.button_yes, (di, i) -> {
                                            mGameService.createCustomGame(gameConfiguration, this::loadTable);
                                        })
                                        .setNegativeButton(R.string.button_no, (di, i) -> {
                                            loadTable(defaultTable);
                                        }),
                                ch.zenreren.puzzle.R.string.title_import_game, false);
                    } else {
                        mGameService.createCustomGame(gameConfiguration, this::loadTable);
                    }
                });
            } else {
                // a table already exists for configuration, so let's import it
                loadTable(relation);
            }
        });
    }

    /**
     * Option slots become piece ids with null for empty slots, keeping their positions. The table
     * id, state, shadow (outside cells included) and ids are then saved together.
     */
    protected synchronized void updateGame() {
        // find all pieceids of pieces in the options, so they can be persisted
        Piece[] options = mPieceOptionsModel.getOptions().getValue();
        Integer[] optionIds = new Integer[options.length];
        for (int i = 0; i < optionIds.length; ++i) {
            Piece piece = options[i];
            if (piece == null) optionIds[i] = null;
            else optionIds[i] = piece.getPieceId();
        }

        mGameService.updateGame(mTableId.getValue(), mGameState.getValue(), mBlockStateShadow, optionIds);
    }

    /**
     * FREE means every filled piece cell is inside and empty, CONFLICT means some overlap an
     * occupied cell, and OUTSIDE means some fall off the board.
     */
    public enum PiecePlacement {
        FREE, CONFLICT, OUTSIDE
    }
}
