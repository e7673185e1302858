/*
 * Implements TableDao against the gametable table, whose rows hold a table's id, height, width,
 * number of places and a hints flag. Insert, delete and update each wrap one adapter call in a
 * transaction on the shared database. deleteAll reuses a compiled statement. The two reads map
 * cursor rows into Table objects, turning the stored hints integer back into a boolean.
 * updateCustomTable in TableDao relies on loadById returning null for a missing id to choose
 * between insert and update.
 */
package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TableDao_Impl extends TableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Table> __insertionAdapterOfTable;

  private final EntityDeletionOrUpdateAdapter<Table> __deletionAdapterOfTable;

  /**
   * Kept apart from the deletion adapter because both are the same adapter type but run different
   * SQL with different bindings.
   */
  private final EntityDeletionOrUpdateAdapter<Table> __updateAdapterOfTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a duplicate tableid into a constraint error. The error leaves insert
        // before the transaction is marked successful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `gametable` (`tableid`,`height`,`width`,`places`,`showhints`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Table value) {
        statement.bindLong(1, value.tableId);
        statement.bindLong(2, value.height);
        statement.bindLong(3, value.width);
        statement.bindLong(4, value.places);
        final int _tmp;
        // The boolean is bound as an integer, 1 or 0, which the loaders read back with a nonzero
        // test.
        _tmp = value.showHints ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // Matches on tableid only, so the other fields of the passed Table are ignored.
        return "DELETE FROM `gametable` WHERE `tableid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Table value) {
        statement.bindLong(1, value.tableId);
      }
    };
    this.__updateAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including tableid with its own value, so a Table updates the
        // row that shares its id. Ids with no row are skipped without error.
        return "UPDATE OR ABORT `gametable` SET `tableid` = ?,`height` = ?,`width` = ?,`places` = ?,`showhints` = ? WHERE `tableid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Table value) {
        statement.bindLong(1, value.tableId);
        statement.bindLong(2, value.height);
        statement.bindLong(3, value.width);
        statement.bindLong(4, value.places);
        final int _tmp;
        _tmp = value.showHints ? 1 : 0;
        statement.bindLong(5, _tmp);
        // The sixth parameter is the WHERE key. Binding the same tableid as the first keeps the
        // row's id unchanged.
        statement.bindLong(6, value.tableId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM gametable";
      }
    };
  }

  @Override
  public void insert(final Table... tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Table table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so deleting a table that is not stored
      // succeeds quietly.
      __deletionAdapterOfTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Table... tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per table inside this one transaction. Its count is
      // discarded, so callers cannot tell whether any table existed.
      __updateAdapterOfTable.handleMultiple(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every table row, and the statement is released in finally whether or not the
      // delete throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Table> loadAll() {
    // Highest id first. For ids 1, 5 and 3 the list is ordered 5, 3, 1.
    final String _sql = "SELECT * FROM gametable ORDER BY tableid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfShowHints = CursorUtil.getColumnIndexOrThrow(_cursor, "showhints");
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Table _item;
        _item = new Table();
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.places = _cursor.getInt(_cursorIndexOfPlaces);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowHints);
        // Any nonzero stored value reads as true. For example, 2 maps to true and only 0 maps to
        // false.
        _item.showHints = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Table loadById(final int tableId) {
    final String _sql = "SELECT * FROM gametable WHERE tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final RoomDatabase _db = __db;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfShowHints = CursorUtil.getColumnIndexOrThrow(_cursor, "showhints");
      final Table _result;
      // Only the first row is mapped. A missing id returns null, which updateCustomTable uses to
      // choose insert over update.
      if (_cursor.moveToFirst()) {
        _result = new Table();
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.places = _cursor.getInt(_cursorIndexOfPlaces);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowHints);
        _result.showHints = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so this DAO reports no converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
