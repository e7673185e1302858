/*
 * Saves and restores the block puzzle's state for each table in the Blockpuzzle database. Each
 * operation runs on the async service and inside a single database transaction. loadTable gathers
 * a table, its pieces, its saved game and the pieces offered in that game into one TableRelation
 * for the callback. resetTable and updateGame both replace the saved game: they delete the game's
 * pieces and the game row, then insert new ones. It also tells the shared game service that high
 * scores are counted in points and that more is better.
 */
package ch.zenreren.blockpuzzle.services;

import ch.zenreren.blockpuzzle.data.Game;
import ch.zenreren.blockpuzzle.data.GamePiece;
import ch.zenreren.blockpuzzle.data.Table;
import ch.zenreren.blockpuzzle.data.TableRelation;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.ResultCallback;
import ch.zenreren.puzzle.viewmodel.GameState;

import java.util.ArrayList;
import java.util.List;

public class BlockpuzzleService extends GameService {
    public BlockpuzzleService() {
    }

    public void loadTable(final int tableId, ResultCallback<TableRelation> callback) {
        ServiceProvider.getAsyncService().execute(() -> {
            TableRelation tableRelation = new TableRelation();

            // All four reads share one transaction, so a reset or update running at the same time
            // cannot be seen half done.
            ServiceProvider.getBlockpuzzleDatabase().runInTransaction(() -> {
                tableRelation.table = ServiceProvider.getBlockpuzzleDatabase().tableDao().loadById(tableId);
                tableRelation.pieces = ServiceProvider.getBlockpuzzleDatabase().pieceDao().loadByTableId(tableId);
                // The saved game is looked up by the table id, which matches how resetTable and
                // updateGame fill game.tableId.
                tableRelation.game = ServiceProvider.getBlockpuzzleDatabase().gameDao().loadById(tableId);
                tableRelation.gamePieces = ServiceProvider.getBlockpuzzleDatabase().gamePieceDao().loadByTableId(tableId);
            });

            return tableRelation;
        }, callback);
    }

    public void resetTable(int tableId) {
        resetTable(tableId, null);
    }

    /**
     * Replaces the saved game with an empty one in state NONE and removes all offered pieces.
     */
    public void resetTable(final int tableId, Runnable callback) {
        ServiceProvider.getAsyncService().execute(() -> {
            ServiceProvider.getBlockpuzzleDatabase().runInTransaction(() -> {
                Table table = ServiceProvider.getBlockpuzzleDatabase().tableDao().loadById(tableId);

                Game game = new Game();
                game.tableId = tableId;
                game.state = GameState.NONE;
                // A new byte array is all zeros, which gives height times width cleared cells. The
                // table must exist, since its size is read here.
                game.field = new byte[table.height * table.width];

                // Pieces go first, then the old game row, then the new row, all in the
                // transaction, so a reader never sees the table without a game.
                ServiceProvider.getBlockpuzzleDatabase().gamePieceDao().deleteAllFromGame(tableId);
                ServiceProvider.getBlockpuzzleDatabase().gameDao().delete(tableId);
                ServiceProvider.getBlockpuzzleDatabase().gameDao().insert(game);
            });
        }, callback);
    }

    public void updateGame(final int tableId, final GameState state, final byte[][] field, final Integer[] piecesOptions) {
        updateGame(tableId, state, field, piecesOptions, null);
    }

    /**
     * Saves the current board and offered pieces for a table, replacing whatever was stored
     * before.
     */
    public void updateGame(final int tableId, final GameState state, final byte[][] field, final Integer[] piecesOptions, Runnable callback) {
        ServiceProvider.getAsyncService().execute(() -> {
            ServiceProvider.getBlockpuzzleDatabase().runInTransaction(() -> {
                Table table = ServiceProvider.getBlockpuzzleDatabase().tableDao().loadById(tableId);

                Game game = new Game();
                game.tableId = tableId;
                game.state = state;
                // The two-dimensional field is flattened column by column, so cell (x, y) lands at
                // x * height + y. With width 3 and height 2, cell (1, 1) goes to index 3. The
                // field must be indexed [x][y] and hold at least width by height cells.
                game.field = new byte[table.height * table.width];
                int i = 0;
                for (int x = 0; x < table.width; x++) {
                    for (int y = 0; y < table.height; y++) {
                        game.field[i] = field[x][y];
                        i++;
                    }
                }

                List<GamePiece> gamePieces = new ArrayList<>(piecesOptions.length);
                // Null slots are skipped, but each stored piece keeps its slot index. Options [5,
                // null, 7] save piece 5 at index 0 and piece 7 at index 2.
                for (int index = 0; index < piecesOptions.length; index++) {
                    if (piecesOptions[index] != null) {
                        GamePiece gamePiece =  new GamePiece();
                        gamePiece.tableId = tableId;
                        gamePiece.pieceId = piecesOptions[index];
                        gamePiece.index = index;
                        gamePieces.add(gamePiece);
                    }
                }

                // Uses the same replace order as resetTable, with the new pieces inserted after
                // the game they belong to.
                ServiceProvider.getBlockpuzzleDatabase().gamePieceDao().deleteAllFromGame(tableId);
                ServiceProvider.getBlockpuzzleDatabase().gameDao().delete(tableId);
                ServiceProvider.getBlockpuzzleDatabase().gameDao().insert(game);
                ServiceProvider.getBlockpuzzleDatabase().gamePieceDao().insert(gamePieces);
            });
        }, callback);
    }

    /**
     * High scores use the points statistic, and a larger value ranks higher.
     */
    @Override
    public StatisticType getHighScoreType() {
        return StatisticType.POINTS;
    }

    @Override
    public boolean getHighScoreMoreIsBetter() {
        return true;
    }
}
