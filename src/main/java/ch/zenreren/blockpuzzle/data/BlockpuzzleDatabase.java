/*
 * Room database definition exposing four DAO getters and a factory that opens blockpuzzle.db with
 * migrations 1→2 and 2→3. On each init it queues background work that, in one transaction, seeds
 * pieces and tables when they are empty, inserts table-piece data, then runs the game and
 * game-piece cleanup queries. Both migrations refresh the statistic database's play-games items,
 * and 1→2 also empties tablepiece and gametable.
 */
package ch.zenreren.blockpuzzle.data;

import android.content.Context;
import android.util.Log;

import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.zenreren.blockpuzzle.services.ServiceProvider;

import java.util.List;

public abstract class BlockpuzzleDatabase extends RoomDatabase {

    public static final String LOG_NAME = "BlockpuzzleDatabase";

    public abstract TableDao tableDao();
    public abstract GameDao gameDao();
    public abstract PieceDao pieceDao();
    public abstract GamePieceDao gamePieceDao();

    @Override
    public void init(DatabaseConfiguration config) {
        super.init(config);
        // The work is handed to the async service, so init returns before any seeding happens and
        // callers cannot assume seed data exists right after opening; runInTransaction commits or
        // rolls back the whole sequence together.
        ServiceProvider.getAsyncService().execute(() -> this.runInTransaction(() -> {
            TableDao tableDao = BlockpuzzleDatabase.this.tableDao();
            PieceDao pieceDao = BlockpuzzleDatabase.this.pieceDao();
            GameDao gameDao = BlockpuzzleDatabase.this.gameDao();
            GamePieceDao gamePieceDao = BlockpuzzleDatabase.this.gamePieceDao();

            pieceDao.deleteRelations();

            List<Piece> pieces = pieceDao.loadAll();
            // Seeds only when nothing is loaded (null or zero rows); a partly filled table is left
            // as it is.
            if (pieces == null || pieces.size() <= 0) {
                Log.d(LOG_NAME, "Initializing pieces, as table is empty");
                pieceDao.deleteAll();
                pieceDao.insert(ServiceProvider.getStaticDataCreator().createPiecesData().toArray(new Piece[0]));
                Log.d(LOG_NAME, "Pieces initialized");
            }

            // Pieces and tables are seeded before the table-piece rows because tablepiece has
            // foreign keys to both piece and gametable, and BlockpuzzleDatabase_Impl.onOpen turns
            // foreign-key enforcement on.
            List<Table> tables = tableDao.loadAll();
            if (tables == null || tables.size() <= 0) {
                Log.d(LOG_NAME, "Initializing tables, as table is empty");
                tableDao.deleteAll();
                tableDao.insert(ServiceProvider.getStaticDataCreator().createTableData().toArray(new Table[0]));
                Log.d(LOG_NAME, "Tables initialized");
            }

            // Unlike the two seeds above, this insert runs on every init, not only on an empty
            // database.
            pieceDao.insert(ServiceProvider.getStaticDataCreator()
                    .createTablePiecesData().toArray(new TablePiece[0]));

            gameDao.deleteFromNonexistentTable();
            gamePieceDao.deleteNonexistentPieces();
        }));
    }

    public static synchronized BlockpuzzleDatabase createInstance(Context context) {
        return Room.databaseBuilder(context, BlockpuzzleDatabase.class, "blockpuzzle.db")
                .addMigrations(new Migration_1_2())
                .addMigrations(new Migration_2_3())
                .build();
    }

    protected static class Migration_1_2 extends UpdateTableData {

        public Migration_1_2() {
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            super.migrate(database);
            // tablepiece is emptied before gametable, whose rows its tableid column references.
            database.execSQL("DELETE FROM tablepiece");
            database.execSQL("DELETE FROM gametable");
        }
    }

    protected static class Migration_2_3 extends UpdateTableData {

        public Migration_2_3() {
            super(2, 3);
        }
    }

    /**
     * Shared base whose migrate only refreshes the statistic database's play-games items and runs
     * no SQL on the migrated file, which is why Migration_2_3 needs no override.
     */
    protected static class UpdateTableData extends Migration {

        public UpdateTableData(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            ServiceProvider.getStatisticDatabase().refreshPlayGamesItems();
        }
    }
}
