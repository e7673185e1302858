/*
 * Writes and reads piece rows, plus the tablepiece rows that link a piece id to a table id, over
 * one RoomDatabase. Each write method wraps its single adapter or statement in its own
 * transaction, so a failing row undoes the rest of that call. loadAll returns every piece, while
 * loadByTableId joins through tablepiece to return the pieces linked to one table. Clearing pieces
 * and clearing links are separate calls, and neither touches the other's table.
 */
package ch.zenreren.blockpuzzle.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.zenreren.blockbase.data.Piece;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PieceDao_Impl implements PieceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Piece> __insertionAdapterOfPiece;

  private final EntityInsertionAdapter<TablePiece> __insertionAdapterOfTablePiece;

  private final EntityDeletionOrUpdateAdapter<Piece> __deletionAdapterOfPiece;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelations;

  public PieceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPiece = new EntityInsertionAdapter<Piece>(__db) {
      @Override
      public String createQuery() {
        // pieceid is bound as given, with no nullif, so every Piece must carry its own id. A
        // conflict with an existing key aborts the whole insert call.
        return "INSERT OR ABORT INTO `piece` (`pieceid`,`height`,`width`,`field`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Piece value) {
        stmt.bindLong(1, value.pieceId);
        stmt.bindLong(2, value.height);
        stmt.bindLong(3, value.width);
        // A null field is stored as SQL NULL, because bindBlob needs an array.
        if (value.field == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.field);
        }
      }
    };
    this.__insertionAdapterOfTablePiece = new EntityInsertionAdapter<TablePiece>(__db) {
      @Override
      public String createQuery() {
        // nullif maps a tablePieceId of 0 to NULL, which lets SQLite assign the key when that
        // column is an INTEGER PRIMARY KEY. Links left at the default 0 therefore need no id
        // chosen by the caller.
        return "INSERT OR ABORT INTO `tablepiece` (`tablepieceid`,`tableid`,`pieceid`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TablePiece value) {
        // tablePieceId is protected, but protected includes package access, so this class in the
        // same package can read it.
        stmt.bindLong(1, value.tablePieceId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, value.pieceId);
      }
    };
    this.__deletionAdapterOfPiece = new EntityDeletionOrUpdateAdapter<Piece>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on pieceid alone. The height, width and field of the passed Piece are
        // ignored.
        return "DELETE FROM `piece` WHERE `pieceid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Piece value) {
        stmt.bindLong(1, value.pieceId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM piece";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link for every table, not only one table's links; piece rows stay.
        final String _query = "DELETE FROM tablepiece";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Piece... pieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPiece.insert(pieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TablePiece... tablePieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTablePiece.insert(tablePieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Piece piece) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but that count is dropped here, so deleting a
      // missing piece passes without error. tablepiece and gamepiece rows that name the piece are
      // left as they are.
      __deletionAdapterOfPiece.handle(piece);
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
  public void deleteRelations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRelations.release(_stmt);
    }
  }

  @Override
  public List<Piece> loadByTableId(final int id) {
    // The INNER JOIN yields one row per link. A piece linked twice to the same table is returned
    // twice, and pieces with no link to id are left out.
    final String _sql = "SELECT piece.* FROM piece INNER JOIN tablepiece ON tablepiece.pieceid = piece.pieceid WHERE tablepiece.tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      // The list is pre-sized to the row count. An unknown table id yields an empty list.
      final List<Piece> _result = new ArrayList<Piece>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Piece _item;
        _item = new Piece();
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.field = _cursor.getBlob(_cursorIndexOfField);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Piece> loadAll() {
    final String _sql = "SELECT * FROM piece";
    // The query takes zero bind arguments, since it has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This uses the same mapping as loadByTableId. The names must match the piece table's
      // columns, or getColumnIndexOrThrow throws.
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final List<Piece> _result = new ArrayList<Piece>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Piece _item;
        _item = new Piece();
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.field = _cursor.getBlob(_cursorIndexOfField);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
