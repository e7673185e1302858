/*
 * Concrete Room database for schema version 3, defining five tables: gametable, game, piece,
 * gamepiece and tablepiece. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * opens and validates that schema and hands it to the configured SQLite helper factory; the
 * identity hashes passed there let Room detect a schema mismatch on open.
 * createInvalidationTracker registers the same five tables for change observation, clearAllTables
 * empties them in one transaction, and each of the four DAO getters builds its DAO lazily once per
 * database instance and returns that one afterward.
 */
package ch.zenreren.blockpuzzle.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockpuzzleDatabase_Impl extends BlockpuzzleDatabase {
  // Each DAO is created on first use by its getter; volatile lets the unlocked null check in the
  // getter see a fully built instance published by another thread.
  private volatile TableDao _tableDao;

  private volatile GameDao _gameDao;

  private volatile GamePieceDao _gamePieceDao;

  private volatile PieceDao _pieceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version; an older file runs the migrations registered in createInstance
    // before the schema is validated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gametable` (`tableid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `places` INTEGER NOT NULL, `showhints` INTEGER NOT NULL, PRIMARY KEY(`tableid`))");
        // tableid is both primary key and a foreign key to gametable, so there is at most one game
        // per table row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`tableid` INTEGER NOT NULL, `state` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`tableid`), FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `piece` (`pieceid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`pieceid`))");
        // Once foreign keys are on, deleting a game cascades to its gamepiece rows, while a piece
        // still referenced here cannot be deleted because that key uses NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gamepiece` (`gamepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `index` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `game`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The unique (tableid, index) pair allows each index slot at most once per game; a
        // duplicate insert fails.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_gamepiece_tableid_index` ON `gamepiece` (`tableid`, `index`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gamepiece_pieceid` ON `gamepiece` (`pieceid`)");
        // tablepiece cascades from both sides: deleting a table row or a piece removes the pairs
        // that mention it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tablepiece` (`tablepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tablepiece_tableid_pieceid` ON `tablepiece` (`tableid`, `pieceid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tablepiece_pieceid` ON `tablepiece` (`pieceid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored identity hash is compared on open with the first hash passed to
        // RoomOpenHelper; a mismatch means the file's schema differs from this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e9529fdc79aa6b7de73bb60ba848d150')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all five user tables, then notifies callbacks of the destructive migration;
        // room_master_table is not dropped here.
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
      protected void onCreate(SupportSQLiteDatabase _db) {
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
        // Removes full-text-search sync triggers before migrations run; this schema has no FTS
        // shadow tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration, since no FTS tables or triggers exist to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected description of each table (columns, primary-key positions, foreign
      // keys and indices) with what TableInfo.read finds in the file. The first mismatch returns
      // an invalid result whose message shows both descriptions, and later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGameTable = new HashMap<String, TableInfo.Column>(5);
        // The 1 marks tableid as the first and only primary-key column, 0 means not part of the
        // key, and true means NOT NULL.
        _columnsGameTable.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("places", new TableInfo.Column("places", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTable.put("showhints", new TableInfo.Column("showhints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameTable = new TableInfo("gametable", _columnsGameTable, _foreignKeysGameTable, _indicesGameTable);
        final TableInfo _existingGameTable = TableInfo.read(_db, "gametable");
        if (! _infoGameTable.equals(_existingGameTable)) {
          return new RoomOpenHelper.ValidationResult(false, "gametable(ch.zenreren.blockpuzzle.data.Table).\n"
                  + " Expected:\n" + _infoGameTable + "\n"
                  + " Found:\n" + _existingGameTable);
        }
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(3);
        _columnsGame.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("field", new TableInfo.Column("field", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(1);
        // Argument order is referenced table, on-delete action, on-update action, then local and
        // referenced columns, matching ON DELETE NO ACTION in the CREATE statement.
        _foreignKeysGame.add(new TableInfo.ForeignKey("gametable", "NO ACTION", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (! _infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(ch.zenreren.blockpuzzle.data.Game).\n"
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
          return new RoomOpenHelper.ValidationResult(false, "piece(ch.zenreren.blockpuzzle.data.Piece).\n"
                  + " Expected:\n" + _infoPiece + "\n"
                  + " Found:\n" + _existingPiece);
        }
        final HashMap<String, TableInfo.Column> _columnsGamePiece = new HashMap<String, TableInfo.Column>(4);
        _columnsGamePiece.put("gamepieceid", new TableInfo.Column("gamepieceid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePiece.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGamePiece.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamePiece = new HashSet<TableInfo.ForeignKey>(2);
        // CASCADE here must match ON DELETE CASCADE in createAllTables; changing one without the
        // other makes validation fail on open.
        _foreignKeysGamePiece.add(new TableInfo.ForeignKey("game", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysGamePiece.add(new TableInfo.ForeignKey("piece", "NO ACTION", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<TableInfo.Index> _indicesGamePiece = new HashSet<TableInfo.Index>(2);
        // true marks the index unique; its name and column order must match the CREATE INDEX
        // statement.
        _indicesGamePiece.add(new TableInfo.Index("index_gamepiece_tableid_index", true, Arrays.asList("tableid", "index")));
        _indicesGamePiece.add(new TableInfo.Index("index_gamepiece_pieceid", false, Arrays.asList("pieceid")));
        final TableInfo _infoGamePiece = new TableInfo("gamepiece", _columnsGamePiece, _foreignKeysGamePiece, _indicesGamePiece);
        final TableInfo _existingGamePiece = TableInfo.read(_db, "gamepiece");
        if (! _infoGamePiece.equals(_existingGamePiece)) {
          return new RoomOpenHelper.ValidationResult(false, "gamepiece(ch.zenreren.blockpuzzle.data.GamePiece).\n"
                  + " Expected:\n" + _infoGamePiece + "\n"
                  + " Found:\n" + _existingGamePiece);
        }
        final HashMap<String, TableInfo.Column> _columnsTablePiece = new HashMap<String, TableInfo.Column>(3);
        _columnsTablePiece.put("tablepieceid", new TableInfo.Column("tablepieceid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePiece.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePiece = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTablePiece.add(new TableInfo.ForeignKey("gametable", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysTablePiece.add(new TableInfo.ForeignKey("piece", "CASCADE", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<TableInfo.Index> _indicesTablePiece = new HashSet<TableInfo.Index>(2);
        _indicesTablePiece.add(new TableInfo.Index("index_tablepiece_tableid_pieceid", true, Arrays.asList("tableid", "pieceid")));
        _indicesTablePiece.add(new TableInfo.Index("index_tablepiece_pieceid", false, Arrays.asList("pieceid")));
        final TableInfo _infoTablePiece = new TableInfo("tablepiece", _columnsTablePiece, _foreignKeysTablePiece, _indicesTablePiece);
        final TableInfo _existingTablePiece = TableInfo.read(_db, "tablepiece");
        if (! _infoTablePiece.equals(_existingTablePiece)) {
          return new RoomOpenHelper.ValidationResult(false, "tablepiece(ch.zenreren.blockpuzzle.data.TablePiece).\n"
                  + " Expected:\n" + _infoTablePiece + "\n"
                  + " Found:\n" + _existingTablePiece);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e9529fdc79aa6b7de73bb60ba848d150", "8d4609540d94e486a20db9127d625fc1");
    // The helper opens the file named in the Room configuration and uses the callback above for
    // its lifecycle.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Writes to these five tables are tracked so that observers of queries over them are notified;
  // there are no shadow tables or views to map.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gametable","game","piece","gamepiece","tablepiece");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread, since the deletes, checkpoint and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Before Lollipop, foreign keys are switched off outside the transaction; from Lollipop on,
    // enforcement is deferred inside it instead. Either way, violations are not raised per delete,
    // and at commit every table is empty.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys applies only to the current transaction and is reset at commit or
        // rollback, so it is set after beginTransaction.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `gametable`");
      _db.execSQL("DELETE FROM `gamepiece`");
      _db.execSQL("DELETE FROM `piece`");
      _db.execSQL("DELETE FROM `tablepiece`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves committed pages into the main file before VACUUM rebuilds it
      // to release space; VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read serves the common case, and the synchronized
  // re-check ensures only one TableDao_Impl is created per database. gameDao, gamePieceDao and
  // pieceDao follow the same pattern.
  @Override
  public TableDao tableDao() {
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

  @Override
  public GameDao gameDao() {
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public GamePieceDao gamePieceDao() {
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
}
