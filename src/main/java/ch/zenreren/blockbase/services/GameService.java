/*
 * Persists block game tables and saved games. Each public database operation runs as a task on
 * mAsyncService inside a transaction, and results or completion go to callbacks. Custom games
 * rewrite the custom table's size, options and piece set, then reset its saved game and
 * statistics. getTableForConfiguration looks for a stored table that exactly matches a
 * configuration, and getTableRelation assembles the table view that callers receive.
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.data.Game;
import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockbase.data.Piece;
import ch.zenreren.blockbase.data.Table;
import ch.zenreren.blockbase.data.TablePiece;
import ch.zenreren.blockbase.data.TableRelation;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.services.ResultCallback;
import ch.zenreren.puzzle.viewmodel.GameState;

import java.util.ArrayList;
import java.util.List;

public class GameService extends ch.zenreren.puzzle.services.GameService {
    
    /**
     * Block tables, pieces and saved games; it is set by injection after construction, so it is
     * null until then.
     */
    protected BlockDatabase mBlockDatabase;
    /**
     * Statistics store whose custom-table entry createCustomGame clears.
     */
    protected StatisticDatabase mStatisticDatabase;

    public GameService() {
    }

    /**
     * Replaces a table's saved game with an empty one: one zero byte per cell (an 8 by 10 table
     * gets 80 bytes), state NONE and no saved pieces. Both callers wrap it in a transaction, so
     * the deletes and the insert apply together.
     */
    private void executeResetTable(int tableId) {
        Table table = mBlockDatabase.tableDao().loadById(tableId);

        Game game = new Game();
        game.tableId = tableId;
        game.state = GameState.NONE;
        game.field = new byte[table.height * table.width];
        mBlockDatabase.gamePieceDao().deleteAllFromGame(tableId);
        mBlockDatabase.gameDao().delete(tableId);
        mBlockDatabase.gameDao().insert(game);
    }

    /**
     * Builds the aggregate for a table: the table row, each linked piece with its probability, the
     * saved game and its pieces. Each table piece costs one extra piece lookup.
     */
    private TableRelation getTableRelation(int tableId) {
        TableRelation tableRelation = new TableRelation();

        tableRelation.table = mBlockDatabase.tableDao().loadById(tableId);

        List<TableRelation.TablePieceRelation> tablePieceRelations = new ArrayList<>();
        for (TablePiece tablePiece : mBlockDatabase.pieceDao().loadTablePieces(tableId)) {
            TableRelation.TablePieceRelation tablePieceRelation = new TableRelation.TablePieceRelation();
            tablePieceRelation.probability = tablePiece.probability;
            tablePieceRelation.piece = mBlockDatabase.pieceDao().loadById(tablePiece.pieceId);
            tablePieceRelations.add(tablePieceRelation);
        }
        tableRelation.tablePieces = tablePieceRelations;

        tableRelation.game = mBlockDatabase.gameDao().loadById(tableId);
        tableRelation.gamePieces = mBlockDatabase.gamePieceDao().loadByTableId(tableId);

        return tableRelation;
    }

    /*
    Custom Games
     */
    public void createCustomGame(GameConfiguration gameConfiguration, ResultCallback<TableRelation> callback) {
        // The value returned by the block transaction is what reaches the callback.
        mAsyncService.execute(() -> {
            TableRelation result = mBlockDatabase.runInTransaction(() -> {
                // Old piece links are removed first, so only the groups activated below stay
                // linked to the custom table.
                mBlockDatabase.pieceDao().deleteRelations(StaticDataCreator.CUSTOM_TABLE_ID);
                mBlockDatabase.tableDao().updateCustomTable(
                        gameConfiguration.getWidth(),
                        gameConfiguration.getHeight(),
                        gameConfiguration.getOptions(),
                        gameConfiguration.isShowHints()
                );

                // Every id in an activated group's inclusive range becomes a link with probability
                // 1, so a group covering ids 4 to 7 adds four rows; deactivated groups add none.
                for (int index = 0; index < gameConfiguration.getEnabledPieces().size(); index += 1) {
                    BlockDataCreator.CustomSettingsPiece customSettingsPiece = gameConfiguration.getEnabledPieces().get(index);
                    if (customSettingsPiece.isActivated()) {
                        for (
                                int id = customSettingsPiece.getIdRangeFrom();
                                id <= customSettingsPiece.getIdRangeTo();
                                id += 1
                        ) {
                            TablePiece tablePiece = new TablePiece();
                            tablePiece.tableId = StaticDataCreator.CUSTOM_TABLE_ID;
                            tablePiece.pieceId = id;
                            tablePiece.probability = 1;
                            mBlockDatabase.pieceDao().insert(tablePiece);
                        }
                    }
                }

                // Rebuilds the saved custom game so its field matches the new width times height.
                executeResetTable(StaticDataCreator.CUSTOM_TABLE_ID);

                return getTableRelation(StaticDataCreator.CUSTOM_TABLE_ID);
            });

            // Statistics live in a separate database, so this reset is a second transaction. It
            // starts after the block transaction has returned and is not rolled back with it.
            mStatisticDatabase.runInTransaction(() -> {
                mStatisticDatabase.statisticDao().update(
                        StaticDataCreator.CUSTOM_TABLE_ID,
                        0,
                        0L, 0
                );
            });

            return result;
        }, callback);
    }

    /**
     * High scores are point totals, where a larger value ranks higher.
     */
    @Override
    public StatisticType getHighScoreType() {
        return StatisticType.POINTS;
    }

    @Override
    public boolean getHighScoreMoreIsBetter() {
        return true;
    }

    /**
     * Hands the callback the first stored table whose width, height, places, hint flag and piece
     * set all equal the configuration, or null if none does.
     */
    public void getTableForConfiguration(GameConfiguration gameConfiguration, ResultCallback<TableRelation> callback) {
        mAsyncService.execute(() -> mBlockDatabase.runInTransaction(() -> {
            for (Table table : mBlockDatabase.tableDao().loadAll()) {
                // The configuration's options value is compared against the table's places column.
                if (table.width != gameConfiguration.getWidth()
                        || table.height != gameConfiguration.getHeight()
                        || table.places != gameConfiguration.getOptions()
                        || table.showHints != gameConfiguration.isShowHints())
                {
                    continue;
                }

                // Expected piece ids, rebuilt for each candidate table from the activated groups'
                // inclusive ranges.
                List<Integer> pieceIds = new ArrayList<>(gameConfiguration.getEnabledPieces().size());
                boolean isSamePieces = true;
                for (int index = 0; index < gameConfiguration.getEnabledPieces().size(); index += 1) {
                    BlockDataCreator.CustomSettingsPiece customSettingsPiece = gameConfiguration.getEnabledPieces().get(index);
                    if (customSettingsPiece.isActivated()) {
                        for (
                                int id = customSettingsPiece.getIdRangeFrom();
                                id <= customSettingsPiece.getIdRangeTo();
                                id += 1
                        ) {
                            pieceIds.add(id);
                        }
                    }
                }
                // Each table piece must remove one matching expected id, and an unexpected piece
                // ends the check. The table matches only if the list ends up empty: expecting 1,
                // 2, 3 against table pieces 1 and 2 leaves 3, so the table is rejected.
                for (Piece piece : mBlockDatabase.pieceDao().loadByTableId(table.tableId)) {
                    if (pieceIds.contains(piece.pieceId)) {
                        // The cast selects List.remove(Object), which removes by value; passing an
                        // int would call remove(int) and delete by position.
                        pieceIds.remove((Integer)piece.pieceId);
                    } else {
                        isSamePieces = false;
                        break;
                    }
                }
                if (isSamePieces && pieceIds.isEmpty()) {
                    return getTableRelation(table.tableId);
                }
            }

            return null;
        }), callback);
    }

    /**
     * Loads a table's aggregate within one transaction on the async service.
     */
    public void loadTable(int tableId, ResultCallback<TableRelation> callback) {
        mAsyncService.execute(() -> mBlockDatabase.runInTransaction(() -> getTableRelation(tableId)), callback);
    }

    /*
    Game
     */
    public void resetTable(int tableId) {
        resetTable(tableId, null);
    }

    /**
     * Clears the saved game on the async service; the callback, which may be null, is passed to
     * execute.
     */
    public void resetTable(int tableId, Runnable callback) {
        mAsyncService.execute(() -> {
            mBlockDatabase.runInTransaction(() -> executeResetTable(tableId));
        }, callback);
    }

    public void updateGame(int tableId, GameState gameState, byte[] field, Integer[] gamePieces) {
        updateGame(tableId, gameState, field, gamePieces, null);
    }

    /**
     * Stores a copy of field and one GamePiece per non-null slot of gamePieces, keeping the slot
     * number as its index. For [5, null, 9], piece 5 is stored at index 0 and piece 9 at index 2.
     */
    public void updateGame(int tableId, GameState gameState, byte[] field, Integer[] gamePieces, Runnable callback) {
        mAsyncService.execute(() -> {
            mBlockDatabase.runInTransaction(() -> {
                Game game = new Game();
                game.tableId = tableId;
                game.state = gameState;
                game.field = new byte[field.length];
                // The copy is taken when the task runs, not when updateGame is called.
                System.arraycopy(field, 0, game.field, 0, field.length);

                List<GamePiece> gamePieceList = new ArrayList<>(gamePieces.length);
                for (int index = 0; index < gamePieces.length; index += 1) {
                    if (null != gamePieces[index]) {
                        GamePiece gamePiece = new GamePiece();
                        gamePiece.tableId = tableId;
                        gamePiece.pieceId = gamePieces[index];
                        gamePiece.index = index;
                        gamePieceList.add(gamePiece);
                    }
                }

                // Old pieces and the old game row are deleted before the new ones are inserted,
                // all in the same transaction.
                mBlockDatabase.gamePieceDao().deleteAllFromGame(tableId);
                mBlockDatabase.gameDao().delete(tableId);
                mBlockDatabase.gameDao().insert(game);
                mBlockDatabase.gamePieceDao().insert(gamePieceList);
            });
        }, callback);
    }
}
