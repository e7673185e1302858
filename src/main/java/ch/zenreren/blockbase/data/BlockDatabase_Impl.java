/*
 * Implements the abstract database at schema version 6. The open helper's delegate creates, drops,
 * opens and validates the five entity tables. The same tables are registered with the invalidation
 * tracker, and one DAO per entity is created lazily and cached. The base class's init builds the
 * open helper through createOpenHelper; only after that does its background loadInitialData reach
 * the tables, using the DAOs handed out at the bottom. Every DAO accessor locks on the database
 * instance itself, so they share one monitor.
 */
package ch.zenreren.blockbase.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockDatabase_Impl extends BlockDatabase {
  // Each cached DAO field is volatile, so the unlocked first check in its accessor sees only a
  // fully constructed instance published by another thread.
  private volatile GameDao _gameDao;

  private volatile GamePieceDao _gamePieceDao;

  private volatile PieceDao _pieceDao;

  private volatile TableDao _tableDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 6 must equal the @Database version. RoomOpenHelper compares it with
    // the stored file version and runs the migrations registered in createInstance to bridge the
    // gap, for example 4 to 5 and then 5 to 6.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // gametable keys each board size by tableid; game and tablepiece both reference this key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gametable` (`tableid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `places` INTEGER NOT NULL, `showhints` INTEGER NOT NULL, PRIMARY KEY(`tableid`))");
        // tableid is both primary key and foreign key, so each table has at most one saved game.
        // Its field BLOB is the board whose length loadInitialData compares with width times
        // height.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`tableid` INTEGER NOT NULL, `state` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`tableid`), FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `piece` (`pieceid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`pieceid`))");
        // Deleting a game cascades to its gamepiece rows, so gameDao.delete in loadInitialData
        // also clears that game's pieces. The piece reference takes no action, which leaves
        // orphans to deleteNonexistentPieces.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gamepiece` (`gamepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `index` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `game`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The unique (tableid, index) pair allows each game at most one piece in each index slot.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_gamepiece_tableid_index` ON `gamepiece` (`tableid`, `index`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gamepiece_pieceid` ON `gamepiece` (`pieceid`)");
        // tablepiece cascades from both gametable and piece, so removing either parent drops its
        // probability rows. This definition matches the one Migration_3_4 recreates, which keeps
        // migrated files valid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tablepiece` (`tablepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `probability` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unique (tableid, pieceid) pair allows only one probability entry per piece on a
        // given table.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tablepiece_tableid_pieceid` ON `tablepiece` (`tableid`, `pieceid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tablepiece_pieceid` ON `tablepiece` (`pieceid`)");
        // The identity string stored here is what RoomOpenHelper compares with the expected
        // identity passed after the delegate, to detect a schema that changed without a version
        // change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e784e0a96267277f185711623a00a32e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every entity table, then notifies the registered callbacks that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `gametable`");
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        _db.execSQL("DROP TABLE IF EXISTS `piece`");
        _db.execSQL("DROP TABLE IF EXISTS `gamepiece`");
        _db.execSQL("DROP TABLE IF EXISTS `tablepiece`");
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
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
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
        // Removes leftover full-text sync triggers after a migration; none of the five tables is a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation rebuilds the expected TableInfo of each table and compares it with what
        // TableInfo.read finds in the file. A column's primary-key position is 1 for the key
        // column and 0 for the rest. The first mismatch returns a failed result naming the table,
        // its entity class, and both descriptions.
        final HashMap<String, TableInfo.Column> _columnsGametable = new HashMap<String, TableInfo.Column>(5);
        _columnsGametable.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGametable.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGametable.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGametable.put("places", new TableInfo.Column("places", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGametable.put("showhints", new TableInfo.Column("showhints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGametable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGametable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGametable = new TableInfo("gametable", _columnsGametable, _foreignKeysGametable, _indicesGametable);
        final TableInfo _existingGametable = TableInfo.read(_db, "gametable");
        // For example, if a migration left gametable without showhints, the column maps differ and
        // opening fails with the Expected and Found texts for Table.
        if (! _infoGametable.equals(_existingGametable)) {
          return new RoomOpenHelper.ValidationResult(false, "gametable(ch.zenreren.blockbase.data.Table).\n"
                  + " Expected:\n" + _infoGametable + "\n"
                  + " Found:\n" + _existingGametable);
        }
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(3);
        _columnsGame.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("field", new TableInfo.Column("field", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(1);
        // game's reference to gametable takes no action on delete or update, matching the created
        // schema, where a saved game is not removed with its table.
        _foreignKeysGame.add(new TableInfo.ForeignKey("gametable", "NO ACTION", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (! _infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(ch.zenreren.blockbase.data.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, TableInfo.Column> _columnsPiece = new HashMap<String, TableInfo.Column>(4);
        _columnsPiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPiece.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPiece.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPiece.put("field", new TableInfo.Column("field", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPiece = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPiece = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPiece = new TableInfo("piece", _columnsPiece, _foreignKeysPiece, _indicesPiece);
        final TableInfo _existingPiece = TableInfo.read(_db, "piece");
        if (! _infoPiece.equals(_existingPiece)) {
          return new RoomOpenHelper.ValidationResult(false, "piece(ch.zenreren.blockbase.data.Piece).\n"
                  + " Expected:\n" + _infoPiece + "\n"
                  + " Found:\n" + _existingPiece);
        }
        final HashMap<String, TableInfo.Column> _columnsGamepiece = new HashMap<String, TableInfo.Column>(4);
        _columnsGamepiece.put("gamepieceid", new TableInfo.Column("gamepieceid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamepiece.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamepiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamepiece.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamepiece = new HashSet<TableInfo.ForeignKey>(2);
        // The ForeignKey arguments run on-delete, then on-update. Here gamepiece cascades on
        // delete from game but takes no action toward piece, exactly as createAllTables declares.
        _foreignKeysGamepiece.add(new TableInfo.ForeignKey("game", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysGamepiece.add(new TableInfo.ForeignKey("piece", "NO ACTION", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<TableInfo.Index> _indicesGamepiece = new HashSet<TableInfo.Index>(2);
        _indicesGamepiece.add(new TableInfo.Index("index_gamepiece_tableid_index", true, Arrays.asList("tableid", "index"), Arrays.asList("ASC", "ASC")));
        _indicesGamepiece.add(new TableInfo.Index("index_gamepiece_pieceid", false, Arrays.asList("pieceid"), Arrays.asList("ASC")));
        final TableInfo _infoGamepiece = new TableInfo("gamepiece", _columnsGamepiece, _foreignKeysGamepiece, _indicesGamepiece);
        final TableInfo _existingGamepiece = TableInfo.read(_db, "gamepiece");
        if (! _infoGamepiece.equals(_existingGamepiece)) {
          return new RoomOpenHelper.ValidationResult(false, "gamepiece(ch.zenreren.blockbase.data.GamePiece).\n"
                  + " Expected:\n" + _infoGamepiece + "\n"
                  + " Found:\n" + _existingGamepiece);
        }
        final HashMap<String, TableInfo.Column> _columnsTablepiece = new HashMap<String, TableInfo.Column>(4);
        _columnsTablepiece.put("tablepieceid", new TableInfo.Column("tablepieceid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablepiece.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablepiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablepiece.put("probability", new TableInfo.Column("probability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablepiece = new HashSet<TableInfo.ForeignKey>(2);
        // Both tablepiece references cascade on delete. A migrated file whose tablepiece lacks
        // either cascade fails validation at this point.
        _foreignKeysTablepiece.add(new TableInfo.ForeignKey("gametable", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysTablepiece.add(new TableInfo.ForeignKey("piece", "CASCADE", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<TableInfo.Index> _indicesTablepiece = new HashSet<TableInfo.Index>(2);
        _indicesTablepiece.add(new TableInfo.Index("index_tablepiece_tableid_pieceid", true, Arrays.asList("tableid", "pieceid"), Arrays.asList("ASC", "ASC")));
        _indicesTablepiece.add(new TableInfo.Index("index_tablepiece_pieceid", false, Arrays.asList("pieceid"), Arrays.asList("ASC")));
        final TableInfo _infoTablepiece = new TableInfo("tablepiece", _columnsTablepiece, _foreignKeysTablepiece, _indicesTablepiece);
        final TableInfo _existingTablepiece = TableInfo.read(_db, "tablepiece");
        if (! _infoTablepiece.equals(_existingTablepiece)) {
          return new RoomOpenHelper.ValidationResult(false, "tablepiece(ch.zenreren.blockbase.data.TablePiece).\n"
                  + " Expected:\n" + _infoTablepiece + "\n"
                  + " Found:\n" + _existingTablepiece);
        }
        // All five tables matched, so the open proceeds with this schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e784e0a96267277f185711623a00a32e", "f0eaa5728cb71924da41ed49ff4560a3");
    // The helper is configured with the name given to the builder, DATABASE_NAME from
    // createInstance, and with the callback above. The factory from the configuration then creates
    // the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty. Listing the five
    // table names lets observed queries be invalidated when any of them changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gametable","game","piece","gamepiece","tablepiece");
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread. defer_foreign_keys moves constraint checks to
    // commit, so deleting game before gamepiece, or gametable before tablepiece, does not fail
    // midway; by commit every table is empty.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `gametable`");
      _db.execSQL("DELETE FROM `gamepiece`");
      _db.execSQL("DELETE FROM `piece`");
      _db.execSQL("DELETE FROM `tablepiece`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint moves write-ahead-log pages into the main
      // file. VACUUM then reclaims space, but only when no outer transaction is still open,
      // because VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations; every upgrade step comes from the Migration classes added
    // in createInstance.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set, since no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map pairs each DAO interface with the converter classes its implementation reports as
    // required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TableDao.class, TableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GamePieceDao.class, GamePieceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PieceDao.class, PieceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GameDao gameDao() {
    // Fast path: once created, the cached DAO is returned without taking the lock.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        // The check is repeated inside the lock. If two threads both saw null above, the second
        // finds the first one's instance here, so only one GameDao_Impl is ever built.
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public GamePieceDao gamePieceDao() {
    // Same double-checked creation as gameDao, guarding the single GamePieceDao_Impl.
    if (_gamePieceDao != null) {
      return _gamePieceDao;
    } else {
      synchronized(this) {
        if(_gamePieceDao == null) {
          _gamePieceDao = new GamePieceDao_Impl(this);
        }
        return _gamePieceDao;
      }
    }
  }

  @Override
  public PieceDao pieceDao() {
    // Same double-checked creation, guarding the single PieceDao_Impl that loadInitialData uses
    // for pieces and table pieces.
    if (_pieceDao != null) {
      return _pieceDao;
    } else {
      synchronized(this) {
        if(_pieceDao == null) {
          _pieceDao = new PieceDao_Impl(this);
        }
        return _pieceDao;
      }
    }
  }

  @Override
  public TableDao tableDao() {
    // Same double-checked creation, guarding the single TableDao_Impl read during static data
    // loading.
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }
}
