/*
 * Room database holding per-table statistic rows, with migrations that carry older files from
 * version 2 up to 10 and a background step that seeds missing rows. createInstance builds the
 * database, and Room calls init during that build. init looks up the async service and static data
 * creator from the application and queues loadStatistics. That job inserts, in one transaction,
 * each static statistic whose table id has no stored row, then sets the shared mIsInitialized flag
 * to true. Several migrations share fixStatisticsColumn, which adds the points and highscore
 * columns and tolerates them already existing.
 */
package ch.zenreren.puzzle.data;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.IInitializable;

import androidx.sqlite.db.SupportSQLiteDatabase;

@Database(entities = { Statistic.class }, version = 10, exportSchema = false, autoMigrations = { })
public abstract class StatisticDatabase extends RoomDatabase implements IInitializable {
    private static final String LOG_NAME = "StatisticDatabase";

    public abstract StatisticDao statisticDao();

    // Starts false in the constructor and is set true only by loadStatistics, after its
    // transaction returns; callers see it read-only through getIsInitialized.
    private MutableLiveData<Boolean> mIsInitialized;

    // Each call builds a new database object for the file Statistic.db. The migrations are single
    // steps, so a version 4 file runs 4_5 through 9_10 in order.
    public static synchronized StatisticDatabase createInstance(@NonNull Context context) {
        return Room.databaseBuilder(context, StatisticDatabase.class, "Statistic.db")
            .addMigrations(new Migration_2_3())
            .addMigrations(new Migration_3_4())
            .addMigrations(new Migration_4_5())
            .addMigrations(new Migration_5_6())
            .addMigrations(new Migration_6_7())
            .addMigrations(new Migration_7_8())
            .addMigrations(new Migration_8_9())
            .addMigrations(new Migration_9_10())
            .build();
    }

    public StatisticDatabase() {
        mIsInitialized = new MutableLiveData<>(false);
    }

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    @Override
    public synchronized void init(@NonNull DatabaseConfiguration configuration) {
        super.init(configuration);
        // The cast requires configuration.context to be the GameApplication; any other context
        // throws ClassCastException here.
        StaticDataCreator staticDataCreator = ((GameApplication)configuration.context).androidInjector().getStaticDataCreator();
        triggerLazyLoading(((GameApplication)configuration.context).androidInjector().getAsyncService(), staticDataCreator);
    }

    protected void triggerLazyLoading(AsyncService asyncService, StaticDataCreator staticDataCreator) {
        // Seeding is handed to the async service instead of running inline; the method is
        // protected so a subclass can change how it is scheduled.
        asyncService.execute(() -> loadStatistics(staticDataCreator));
    }

    protected void loadStatistics(@NonNull StaticDataCreator staticDataCreator) {
        // All lookups and inserts share one transaction, so readers see either none or all of the
        // new rows. Stored rows are never overwritten, which keeps their points and highscore.
        // Example: static table ids 1, 2 and 3 with a stored row for 2 insert only 1 and 3.
        runInTransaction(() -> {
            Iterable<Statistic> statistics = staticDataCreator.getStatistics();
            Statistic oldStatistic;
            for(Statistic newStatistic : statistics) {
                oldStatistic = statisticDao().loadByTableId(newStatistic.tableId);
                if(oldStatistic == null) {
                    statisticDao().insert(newStatistic);
                }
            }
        });
        // postValue is used because this runs inside the queued task rather than on the main
        // thread for certain. If the transaction throws, this line is skipped and the flag stays
        // false.
        mIsInitialized.postValue(true);
    }

    // Each ALTER has its own try, so an SQLiteException from adding points does not skip adding
    // highscore, and both failures are only logged. Running this twice still leaves exactly one of
    // each column.
    private static void fixStatisticsColumn(@NonNull SupportSQLiteDatabase database) {
        try {
            database.execSQL("ALTER TABLE statistic ADD COLUMN points INTEGER NOT NULL DEFAULT(0)");
        }
        catch (SQLiteException e) {
            Log.w(LOG_NAME, "Could not add column points to statistic table, as it already exists");
        }
        try {
            database.execSQL("ALTER TABLE statistic ADD COLUMN highscore INTEGER NOT NULL DEFAULT(0)");
        }
        catch (SQLiteException e) {
            Log.w(LOG_NAME, "Could not add column highscore to statistic table, as it already exists");
        }
    }

    // Base for every migration here; its migrate issues no statements, so a subclass calling super
    // adds nothing to the schema.
    protected static class UpdateTableData extends Migration {
        public UpdateTableData(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    }

    // A step from 2 to 3 that changes nothing, so Room still has a continuous path from version 2.
    protected static class Migration_2_3 extends UpdateTableData {
        public Migration_2_3() {
            super(2, 3);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            super.migrate(database);
        }
    }

    protected static class Migration_3_4 extends UpdateTableData {
        public Migration_3_4() {
            super(3, 4);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // These ALTERs have no guard, so this step throws if either column already exists.
            database.execSQL("ALTER TABLE statistic ADD COLUMN points INTEGER NOT NULL DEFAULT(0)");
            database.execSQL("ALTER TABLE statistic ADD COLUMN highscore INTEGER NOT NULL DEFAULT(0)");
            super.migrate(database);
        }
    }

    protected static class Migration_4_5 extends UpdateTableData {
        public Migration_4_5() {
            super(4, 5);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Repeats the guarded column add, so files that reached version 4 with or without the
            // columns end up with both.
            fixStatisticsColumn(database);
            super.migrate(database);
        }
    }

    protected static class Migration_5_6 extends UpdateTableData {
        public Migration_5_6() {
            super(5, 6);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            fixStatisticsColumn(database);
            // Dropping first discards any earlier achievement or leaderboard table and its rows;
            // both are then rebuilt empty with the columns below.
            database.execSQL("DROP TABLE IF EXISTS achievement");
            database.execSQL("DROP TABLE IF EXISTS leaderboard");
            database.execSQL("CREATE TABLE `achievement` (`achievementid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `value` INTEGER NOT NULL, `playid` TEXT NOT NULL)");
            database.execSQL("CREATE TABLE `leaderboard` (`leaderboardid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `playid` TEXT NOT NULL)");
            super.migrate(database);
        }
    }

    protected static class Migration_6_7 extends UpdateTableData {
        public Migration_6_7() {
            super(6, 7);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            fixStatisticsColumn(database);
            super.migrate(database);
        }
    }

    protected static class Migration_7_8 extends UpdateTableData {
        public Migration_7_8() {
            super(7, 8);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Removes the event table if present; nothing replaces it.
            database.execSQL("DROP TABLE IF EXISTS event");
            super.migrate(database);
        }
    }

    protected static class Migration_8_9 extends UpdateTableData {
        public Migration_8_9() {
            super(8, 9);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            super.migrate(database);
            // Existing achievement rows get incremental = 0 from the default, which the NOT NULL
            // constraint requires.
            database.execSQL("ALTER TABLE achievement ADD COLUMN incremental INTEGER NOT NULL DEFAULT(0)");
        }
    }

    protected static class Migration_9_10 extends UpdateTableData {
        public Migration_9_10() {
            super(9, 10);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            super.migrate(database);
            // Removes the two tables created in 5_6, leaving only statistic, the single entity in
            // @Database. There is no IF EXISTS, so a missing table makes this step throw.
            database.execSQL("DROP TABLE achievement");
            database.execSQL("DROP TABLE leaderboard");
        }
    }
}
