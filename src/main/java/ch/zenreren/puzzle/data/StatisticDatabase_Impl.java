/*
 * Concrete database class that builds the SQLite open helper for the statistic database at schema
 * version 10, tracks changes to the single statistic table, wipes it on demand and hands out one
 * lazily built DAO. Room drives the helper's callbacks. On a fresh file it calls createAllTables
 * and then onCreate. On an older file the registered migrations run after onPreMigrate, and
 * onValidateSchema checks the result before onPostMigrate. onOpen runs after either path and
 * stores the open database. Every callback that is not empty also forwards to any callbacks
 * registered on the builder.
 */
package ch.zenreren.puzzle.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticDatabase_Impl extends StatisticDatabase {
  // volatile so the double-checked locking in statisticDao publishes a fully built DAO to other
  // threads.
  private volatile StatisticDao _statisticDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to the delegate is the one the file is stamped with; it matches version 10
    // in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Fresh files get points and highscore as NOT NULL with no default, whereas migrated files
        // gain them through ALTER with DEFAULT(0).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic` (`statisticid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `time` INTEGER NOT NULL, `moves` INTEGER NOT NULL, `points` INTEGER NOT NULL, `highscore` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity string written here is the same literal passed as the first identity string
        // to RoomOpenHelper below, which Room compares when the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec8e407fd6347bbdac292b3a4284a161')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the file destructively; after dropping the table, each
        // registered callback is told about it.
        _db.execSQL("DROP TABLE IF EXISTS `statistic`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker and callbacks run, so both can use
        // the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of statistic, with statisticid as primary key position 1, the
        // other five columns at 0, and no foreign keys or indices. It then compares this with what
        // TableInfo.read finds in the file. Example: a migration that left out highscore yields a
        // Found description without it, and the invalid result carries both descriptions for the
        // error.
        final HashMap<String, TableInfo.Column> _columnsStatistic = new HashMap<String, TableInfo.Column>(6);
        _columnsStatistic.put("statisticid", new TableInfo.Column("statisticid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put("moves", new TableInfo.Column("moves", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistic.put("highscore", new TableInfo.Column("highscore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatistic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatistic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatistic = new TableInfo("statistic", _columnsStatistic, _foreignKeysStatistic, _indicesStatistic);
        final TableInfo _existingStatistic = TableInfo.read(_db, "statistic");
        if (! _infoStatistic.equals(_existingStatistic)) {
          return new RoomOpenHelper.ValidationResult(false, "statistic(ch.zenreren.puzzle.data.Statistic).\n"
                  + " Expected:\n" + _infoStatistic + "\n"
                  + " Found:\n" + _existingStatistic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec8e407fd6347bbdac292b3a4284a161", "6158308163fa5931b48d5e2c9445bd8a");
    // The helper opens the file named in the configuration, Statistic.db for instances from
    // createInstance, with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only changes to statistic are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "statistic");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in a transaction that endTransaction in finally always closes, even if
      // execSQL throws.
      _db.execSQL("DELETE FROM `statistic`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, the WAL checkpoint flushes the log. VACUUM runs only when no outer
      // transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters needed by the DAO are reported under its class so Room can check they were
    // supplied.
    _typeConvertersMap.put(StatisticDao.class, StatisticDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the annotation lists no auto-migrations; getAutoMigrations below returns an
    // empty list for the same reason.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public StatisticDao statisticDao() {
    // The unlocked first check returns quickly once built. The second check inside synchronized
    // stops two threads that both saw null from each building a DAO.
    if (_statisticDao != null) {
      return _statisticDao;
    } else {
      synchronized(this) {
        if(_statisticDao == null) {
          _statisticDao = new StatisticDao_Impl(this);
        }
        return _statisticDao;
      }
    }
  }
}
