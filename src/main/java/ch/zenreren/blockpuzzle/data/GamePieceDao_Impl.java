/*
 * Persists gamepiece rows, each tying a piece id and an index to a table id, over one shared
 * RoomDatabase. Inserts accept varargs or any Collection and write all rows of a call in a single
 * transaction. Deletes clear everything, clear one table's rows, or drop rows whose piece no
 * longer exists in the piece table. loadByTableId returns every row for a table as new GamePiece
 * objects. Each write opens and ends its own transaction, so callers need not manage one.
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

import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockbase.data.GamePieceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GamePieceDao_Impl implements GamePieceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GamePiece> __insertionAdapterOfGamePiece;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromGame;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNonexistentPieces;

  public GamePieceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGamePiece = new EntityInsertionAdapter<GamePiece>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a gamePieceId of 0 into NULL. A new GamePiece left at the default 0 is
        // therefore inserted with NULL in gamepieceid, which SQLite fills with a fresh rowid when
        // that column is an INTEGER PRIMARY KEY. A nonzero id such as 7 is inserted as 7 and
        // aborts on a duplicate.
        return "INSERT OR ABORT INTO `gamepiece` (`gamepieceid`,`tableid`,`pieceid`,`index`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamePiece value) {
        // Parameter positions 1 to 4 follow the column order in the INSERT, so reordering that
        // column list means reordering these binds too.
        stmt.bindLong(1, value.gamePieceId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, value.pieceId);
        stmt.bindLong(4, value.index);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gamepiece";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gamepiece WHERE tableid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonexistentPieces = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The correlated NOT EXISTS keeps a gamepiece only while some piece row has its pieceid.
        // After PieceDao_Impl.deleteAll, every gamepiece row goes.
        final String _query = "DELETE FROM gamepiece WHERE NOT EXISTS (SELECT * FROM piece WHERE piece.pieceid = gamepiece.pieceid)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GamePiece... pieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row aborts, the exception skips setTransactionSuccessful, and endTransaction rolls
      // back the rows already inserted in this call.
      __insertionAdapterOfGamePiece.insert(pieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Collection<GamePiece> gamePieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGamePiece.insert(gamePieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // This statement has no placeholders, so it runs without binding anything.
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
    // The table id is bound before the transaction, and the statement is released in finally
    // whether or not the delete succeeds.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromGame.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tableId);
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
    // The query runs outside a transaction. The cursor and the pooled RoomSQLiteQuery are freed in
    // finally, even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGamePieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamepieceid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      // index is an SQL keyword, which is why the INSERT quotes it in backticks; the column lookup
      // uses the plain name.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // The list is pre-sized to the row count. A table id with no rows yields an empty list,
      // never null.
      final List<GamePiece> _result = new ArrayList<GamePiece>(_cursor.getCount());
      // Rows arrive in whatever order SQLite returns, because the query has no ORDER BY. Callers
      // that need an order must sort, for example by index.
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
      _cursor.close();
      _statement.release();
    }
  }
}
