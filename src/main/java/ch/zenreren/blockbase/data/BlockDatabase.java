package ch.zenreren.blockbase.data;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.zenreren.blockbase.BlockApplication;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.IInitializable;

import java.util.Collection;

/**
 * version must equal the number given to RoomOpenHelper.Delegate in BlockDatabase_Impl. The
 * migrations registered in createInstance must chain from every older version up to it.
 */
@Database(entities = {Table.class,
        Game.class,
        Piece.class,
        GamePiece.class,
        TablePiece.class}, version = 6, exportSchema = true)
public abstract class BlockDatabase extends RoomDatabase implements IInitializable {
    // SQL API
    /**
     * @return returns the table access interface
     */
    public abstract TableDao tableDao();

    /**
     * @return returns the game access interface
     */
    public abstract GameDao gameDao();

    /**
     * @return returns the piece access interface
     */
    public abstract PieceDao pieceDao();

    /**
     * @return returns the gamePiece access interface
     */
    public abstract GamePieceDao gamePieceDao();

    // Constants
    public static final String DATABASE_NAME = "blockpuzzle.db";
    public static final String LOG_NAME = "BlockpuzzleDatabase";


    // Members
    private final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);

    /**
     * Instantiates a new database instance
     * @return database instance
     */
    public synchronized static BlockDatabase createInstance(Context appContext) {
        // Each call builds a new database object, and nothing here caches it. No destructive
        // fallback is set, so a version gap without a registered migration makes Room fail to open
        // rather than wipe the data.
        return Room.databaseBuilder(appContext,
                BlockDatabase.class,
                DATABASE_NAME)
                .addMigrations(new Migration_1_2())
                .addMigrations(new Migration_2_3())
                .addMigrations(new Migration_3_4())
                .addMigrations(new Migration_4_5())
                .addMigrations(new Migration_5_6()).build();
    }

    /**
     * @return Live data indicates if the static data is loaded into the database.
     */
    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    /**
     * Initializes the database and triggers the lazy loading of the static data
     */
    @Override
    public void init(DatabaseConfiguration configuration) {
        // configuration.context must be an application that is both a GameApplication and a
        // BlockApplication, or the casts below throw. Loading is queued only after super.init has
        // set up the database.
        super.init(configuration);

        // Lazy load the data
        triggerLazyLoading(((GameApplication) configuration.context).androidInjector().getAsyncService(), ((BlockApplication) configuration.context).androidInjector().getBlockDataCreator());
    }

    /**
     * Loads the initial data in the background
     * @param async      a suitable async service for running async calls in background
     */
    protected void triggerLazyLoading(AsyncService async, BlockDataCreator creator) {
        // Runs off the calling thread. getIsInitialized stays false until loading finishes.
        async.execute(() -> loadInitialData(creator));
    }

    /**
     * Loads the initial data into the database.
     *
     * @param dataCreator the data creator
     */
    protected void loadInitialData(BlockDataCreator dataCreator) {
        // All steps share one transaction, so a failure rolls every step back. The exception also
        // skips the postValue below, which leaves getIsInitialized false.
        runInTransaction(() -> {
            TableDao tableDao = tableDao();
            PieceDao pieceDao = pieceDao();
            GameDao gameDao = gameDao();
            GamePieceDao gamePieceDao = gamePieceDao();

            // Remove the relations
            pieceDao.deleteRelations();

            // Initialize pieces, if empty
            Collection<Piece> pieces = pieceDao.loadAll();
            // Pieces are created only when the table is empty. Stored rows are kept even if
            // createPiecesData now returns different ones, until a migration empties the table.
            if (pieces == null || pieces.size() <= 0) {
                pieces = dataCreator.createPiecesData();

                Log.d(LOG_NAME, "Initializing pieces, as table is empty");
                pieceDao.insert(pieces.toArray(new Piece[0]));
                Log.d(LOG_NAME, "Pieces initialized");
            }

            // Initialize tables, if empty
            Collection<Table> tables = tableDao.loadAll();
            // When rows already exist, tables stays the loaded list, so the size check below
            // compares against what is stored.
            if (tables == null || tables.size() <= 0) {
                tables = dataCreator.createTableData();

                Log.d(LOG_NAME, "Initializing tables, as table is empty");
                tableDao.insert(tables.toArray(new Table[0]));
                Log.d(LOG_NAME, "Tables initialized");
            }

            // Always insert the table pieces
            pieceDao.insert(dataCreator.createTablePiecesData().toArray(new TablePiece[0]));

            // delete saved games of removed tables
            gameDao.deleteFromNonexistentTable();

            // delete gamePieces of removed pieces
            gamePieceDao.deleteNonexistentPieces();

            // If the width/height of a table has changed, delete possible current games
            for (Table table : tables) {
                // There is at most one saved game per table, because game is keyed by tableid.
                Game game = gameDao.loadById(table.tableId);

                if (game == null) {
                    continue;
                }

                // An 8 x 8 table needs a field of length 64, so a saved game with 80 cells is
                // deleted.
                if (game.field.length != table.width * table.height) {
                    gameDao.delete(game.tableId);
                }
            }
        });

        // postValue, because this runs on a background thread.
        mIsInitialized.postValue(true);
    }

    /**
     * Base migration, doing nothing by itself
     */
    protected static class UpdateTableData extends Migration {
        /**
         * Base for the manual migrations. Subclasses that do not override migrate, like
         * Migration_2_3, raise the version without running any SQL.
         */
        public UpdateTableData(int startVersion, int targetVersion) {
            super(startVersion, targetVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    }

    /**
     * Updating method of database version 1 – 2
     */
    protected static class Migration_1_2 extends UpdateTableData {
        public Migration_1_2() {
            super(1, 2);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Child rows are deleted before the tables they reference. The emptied tables are
            // refilled by loadInitialData on the next open.
            super.migrate(database);

            // delete table pieces
            database.execSQL("DELETE FROM tablepiece");

            // delete tables
            database.execSQL("DELETE FROM gametable");
        }
    }

    /**
     * Updating method of database version 2 – 3
     */
    protected static class Migration_2_3 extends UpdateTableData {
        /**
         * Needed even though it runs no SQL: without a registered 2 to 3 step, Room cannot open a
         * version 2 file.
         */
        public Migration_2_3() {
            super(2, 3);
        }
    }

    /**
     * Updating method of database version 3 – 4
     */
    protected static class Migration_3_4 extends UpdateTableData {
        public Migration_3_4() {
            super(3, 4);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            super.migrate(database);

            // The new definition must match the tablepiece statements in
            // BlockDatabase_Impl.createAllTables and its schema check, or opening fails
            // validation.
            database.execSQL("DROP TABLE `tablepiece`");
            database.execSQL("CREATE TABLE `tablepiece` (`tablepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `probability` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            database.execSQL("CREATE UNIQUE INDEX `index_tablepiece_tableid_pieceid` ON `tablepiece` (`tableid`, `pieceid`)");
            database.execSQL("CREATE INDEX `index_tablepiece_pieceid` ON `tablepiece` (`pieceid`)");
        }
    }

    /**
     * Updating method of database version 4 – 5
     */
    protected static class Migration_4_5 extends UpdateTableData {
        public Migration_4_5() {
            super(4, 5);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            super.migrate(database);

            // delete all static data
            database.execSQL("DELETE FROM `tablepiece`");
            // tablepiece is emptied first because it references both gametable and piece.
            database.execSQL("DELETE FROM `gametable`");
            database.execSQL("DELETE FROM `piece`");
        }
    }

    /**
     * Updating method of database version 5 – 6
     */
    protected static class Migration_5_6 extends UpdateTableData {
        public Migration_5_6() {
            super(5, 6);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            super.migrate(database);

            // delete table pieces and tables
            database.execSQL("DELETE FROM `tablepiece`");
            // Pieces are kept. Only tables and their piece links are rebuilt by loadInitialData.
            database.execSQL("DELETE FROM `gametable`");
        }
    }
}
