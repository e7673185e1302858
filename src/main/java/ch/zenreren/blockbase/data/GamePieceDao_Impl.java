/*
 * Maintains the gamepiece rows, each linking a table id to a piece id at a given index. Both
 * insert overloads, one taking a collection and one taking varargs, feed the same insertion
 * adapter inside a single transaction. The three deletes reuse statements that are acquired before
 * their transaction begins and released after it ends. deleteAllFromGame clears one table's rows,
 * deleteNonexistentPieces drops rows whose piece is gone, and deleteAll empties the table.
 * loadByTableId reads every row of one table into a new list.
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class GamePieceDao_Impl implements GamePieceDao {
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads, so a change to the column binding affects both.
   */
  private final EntityInsertionAdapter<GamePiece> __insertionAdapterOfGamePiece;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromGame;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNonexistentPieces;

  public GamePieceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGamePiece = new EntityInsertionAdapter<GamePiece>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a gamePieceId of 0 as NULL, so new objects left at 0 are stored
        // without an explicit key and the database fills it in. A nonzero id is inserted as given
        // and aborts on a duplicate.
        return "INSERT OR ABORT INTO `gamepiece` (`gamepieceid`,`tableid`,`pieceid`,`index`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GamePiece value) {
        // Bind positions follow the column order in the INSERT above: gamepieceid, tableid,
        // pieceid, index.
        statement.bindLong(1, value.gamePieceId);
        statement.bindLong(2, value.tableId);
        statement.bindLong(3, value.pieceId);
        statement.bindLong(4, value.index);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every gamepiece row of every table is removed.
        return "DELETE FROM gamepiece";
      }
    };
    this.__preparedStmtOfDeleteAllFromGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM gamepiece WHERE tableid = ?";
      }
    };
    this.__preparedStmtOfDeleteNonexistentPieces = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A gamepiece row survives only if some piece row has the same pieceid. With pieces 1 and
        // 2 stored, a gamepiece pointing at piece 3 is deleted.
        return "DELETE FROM gamepiece WHERE NOT EXISTS (SELECT * FROM piece WHERE piece.pieceid = gamepiece.pieceid)";
      }
    };
  }

  @Override
  public void insert(final Collection<GamePiece> pieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One failing row aborts the insert, skips setTransactionSuccessful, and rolls back every
      // row of this call.
      __insertionAdapterOfGamePiece.insert(pieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GamePiece... pieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGamePiece.insert(pieces);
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
  public void deleteAllFromGame(final int tableId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromGame.acquire();
    // The tableid is bound before the transaction and stays on the reused statement until release.
    _stmt.bindLong(1, tableId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromGame.release(_stmt);
    }
  }

  @Override
  public void deleteNonexistentPieces() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonexistentPieces.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release in finally, after endTransaction, so the next caller can reuse the statement even
      // after an exception.
      __preparedStmtOfDeleteNonexistentPieces.release(_stmt);
    }
  }

  @Override
  public List<GamePiece> loadByTableId(final int tableId) {
    final String _sql = "SELECT * FROM gamepiece WHERE tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGamePieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamepieceid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      // The column is looked up by its name index, which the INSERT quotes with backticks.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // The list is sized from the row count so it need not grow. Rows come in whatever order
      // SQLite returns, because the query has no ORDER BY.
      final List<GamePiece> _result = new ArrayList<GamePiece>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GamePiece _item;
        _item = new GamePiece();
        _item.gamePieceId = _cursor.getInt(_cursorIndexOfGamePieceId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.index = _cursor.getInt(_cursorIndexOfIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including a
      // missing-column exception.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
