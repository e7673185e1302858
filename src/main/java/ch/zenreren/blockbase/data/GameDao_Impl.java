/*
 * Stores and reads rows of the game table, each keyed by tableid and holding an integer state plus
 * an optional blob field. Each write runs in its own transaction on the shared database handle. If
 * a batch insert fails, nothing from that call is kept. The two delete statements are compiled
 * once and reused through acquire and release. loadById builds a fresh query on each call and maps
 * at most one row back into a Game.
 */
package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.zenreren.puzzle.data.GameStateConverter;

import java.util.Collections;
import java.util.List;

public final class GameDao_Impl implements GameDao {
  /**
   * Shared by the insertion adapter, both reusable statements and the query in loadById, so all
   * transactions and reads here use one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromNonexistentTable;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate tableid fail with a constraint error. The error escapes
        // insert before setTransactionSuccessful, so earlier games passed in the same call are
        // rolled back as well.
        return "INSERT OR ABORT INTO `game` (`tableid`,`state`,`field`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Game value) {
        statement.bindLong(1, value.tableId);
        // The state is stored as the integer GameStateConverter produces, and loadById turns it
        // back with toGameState.
        statement.bindLong(2, GameStateConverter.fromGameState(value.state));
        // A null field is written as SQL NULL, and loadById reads it back as null rather than an
        // empty array.
        if (value.field == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, value.field);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM game WHERE tableid = ?";
      }
    };
    this.__preparedStmtOfDeleteFromNonexistentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes games whose tableid no longer has a row in gametable. For example, if gametable
        // holds ids 1 and 2, a game stored under tableid 3 is deleted.
        return "DELETE FROM game WHERE tableid NOT IN (SELECT tableid FROM gametable)";
      }
    };
  }

  @Override
  public void insert(final Game... games) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs array goes through one adapter call inside the transaction, so all games
      // are committed together or not at all.
      __insertionAdapterOfGame.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int tableId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The id is bound before the transaction starts, and the reused statement keeps it until it is
    // released.
    _stmt.bindLong(1, tableId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally after endTransaction, so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteFromNonexistentTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromNonexistentTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromNonexistentTable.release(_stmt);
    }
  }

  @Override
  public Game loadById(final int tableId) {
    final String _sql = "SELECT * FROM game WHERE tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final RoomDatabase _db = __db;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final Game _result;
      // Only the first row is mapped. When no game has this tableid, the method returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new Game();
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.state = GameStateConverter.toGameState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfField)) {
          _result.field = null;
        } else {
          _result.field = _cursor.getBlob(_cursorIndexOfField);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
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
