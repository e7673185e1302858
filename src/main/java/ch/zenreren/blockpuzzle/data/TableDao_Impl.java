/*
 * Stores and reads gametable rows, each giving a table's id, height, width, places and a hints
 * flag. insert writes any number of Table objects in one transaction, and deleteAll empties the
 * table in another. loadAll and loadById read without a transaction and map each row into a new
 * Table. showHints lives in an integer column, written as 1 or 0 and read back by a nonzero test.
 * The table ids stored here are the ones the game and gamepiece queries filter by.
 */
package ch.zenreren.blockpuzzle.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.zenreren.blockbase.data.Table;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TableDao_Impl implements TableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Table> __insertionAdapterOfTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      @Override
      public String createQuery() {
        // tableid is inserted as given, with no nullif, so callers choose the id. A conflict on it
        // aborts the whole insert call.
        return "INSERT OR ABORT INTO `gametable` (`tableid`,`height`,`width`,`places`,`showhints`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.tableId);
        stmt.bindLong(2, value.height);
        stmt.bindLong(3, value.width);
        stmt.bindLong(4, value.places);
        // The boolean is written as an integer: true becomes 1 and false becomes 0.
        final int _tmp;
        _tmp = value.showHints ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting tables does not remove their game or gamepiece rows.
        // GameDao_Impl.deleteFromNonexistentTable clears the orphaned games afterwards.
        final String _query = "DELETE FROM gametable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Table... tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All tables share one transaction, so an aborted row undoes the rows before it in the same
      // call.
      __insertionAdapterOfTable.insert(tables);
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Table> loadAll() {
    final String _sql = "SELECT * FROM gametable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs outside a transaction, and finally frees the cursor and the pooled query even
    // on error.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfShowHints = CursorUtil.getColumnIndexOrThrow(_cursor, "showhints");
      // An empty gametable gives an empty list, not null.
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
        // Any nonzero value counts as true, so a stored 2 reads back as true and a stored 0 as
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfShowHints = CursorUtil.getColumnIndexOrThrow(_cursor, "showhints");
      final Table _result;
      // Only the first matching row is mapped; an unknown tableId returns null.
      if(_cursor.moveToFirst()) {
        _result = new Table();
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.places = _cursor.getInt(_cursorIndexOfPlaces);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowHints);
        // This uses the same nonzero test as loadAll, so only 0 maps to false.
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
}
