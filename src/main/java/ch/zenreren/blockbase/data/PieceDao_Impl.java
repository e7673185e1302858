/*
 * Manages two related tables. piece holds each piece's height, width and optional blob field.
 * tablepiece links a table id to a piece id with an integer probability. Each write opens its own
 * transaction on the shared database, runs one adapter or reused statement, and marks success only
 * if nothing threw, so a failed batch leaves no partial rows. Reads acquire a pooled query, walk
 * the cursor into new Piece or TablePiece objects, and close and release both in finally.
 * loadByTableId joins the two tables to return the pieces a table uses, while loadTablePieces
 * returns the link rows themselves.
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

public final class PieceDao_Impl implements PieceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Piece> __insertionAdapterOfPiece;

  private final EntityInsertionAdapter<TablePiece> __insertionAdapterOfTablePiece;

  /**
   * Deletes by pieceid alone, so the height, width and field of the passed Piece play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Piece> __deletionAdapterOfPiece;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelations;

  /**
   * Separate from the no-argument relation delete because this one binds a table id, while that
   * one always keeps table 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRelationsForTable;

  public PieceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPiece = new EntityInsertionAdapter<Piece>(__db) {
      @Override
      public String createQuery() {
        // pieceid is bound as given, so the caller supplies the key. A duplicate aborts the
        // insert, and the transaction in insert rolls back every piece of that call.
        return "INSERT OR ABORT INTO `piece` (`pieceid`,`height`,`width`,`field`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Piece value) {
        statement.bindLong(1, value.pieceId);
        statement.bindLong(2, value.height);
        statement.bindLong(3, value.width);
        // A null field is stored as SQL NULL, which the loaders turn back into null.
        if (value.field == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, value.field);
        }
      }
    };
    this.__insertionAdapterOfTablePiece = new EntityInsertionAdapter<TablePiece>(__db) {
      @Override
      public String createQuery() {
        // A tablePieceId of 0 is sent as NULL so the database fills in the key, letting new links
        // be inserted without choosing an id. Nonzero ids are inserted as given.
        return "INSERT OR ABORT INTO `tablepiece` (`tablepieceid`,`tableid`,`pieceid`,`probability`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TablePiece value) {
        statement.bindLong(1, value.tablePieceId);
        statement.bindLong(2, value.tableId);
        statement.bindLong(3, value.pieceId);
        // The probability is stored as a plain integer and read back unchanged by loadTablePieces.
        statement.bindLong(4, value.probability);
      }
    };
    this.__deletionAdapterOfPiece = new EntityDeletionOrUpdateAdapter<Piece>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `piece` WHERE `pieceid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Piece value) {
        statement.bindLong(1, value.pieceId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only piece rows are removed. tablepiece and gamepiece rows that point at them stay until
        // their own deletes run.
        return "DELETE FROM piece";
      }
    };
    this.__preparedStmtOfDeleteRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps the links of table id 0 and removes all others. With links for tables 0, 3 and 5,
        // only those of table 0 remain. deleteRelations(0) removes those.
        return "DELETE FROM tablepiece WHERE tableid <> 0";
      }
    };
    this.__preparedStmtOfDeleteRelationsForTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link of one table, including table 0 when 0 is passed.
        return "DELETE FROM tablepiece WHERE tableid = ?";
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
      // All links of one call are inserted in one transaction, so a duplicate key in any of them
      // discards the rest too.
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
      // handle binds pieceid and runs the delete. Its affected-row count is discarded, so deleting
      // a piece that is not stored passes silently.
      __deletionAdapterOfPiece.handle(piece);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and returned in finally after
    // endTransaction, so it is released whether the delete succeeds or throws.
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
  public void deleteRelations(final int tableId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelationsForTable.acquire();
    // The table id is bound before the transaction begins, and the reused statement keeps the
    // value until release.
    _stmt.bindLong(1, tableId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRelationsForTable.release(_stmt);
    }
  }

  @Override
  public List<Piece> loadAll() {
    final String _sql = "SELECT * FROM piece";
    // The query has no parameters, so it is acquired with zero arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      // Sized from the row count so the list need not grow. Order is unspecified because the query
      // has no ORDER BY.
      final List<Piece> _result = new ArrayList<Piece>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Piece _item;
        _item = new Piece();
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        // A NULL field column becomes a null array, not an empty one, so callers must check for
        // null.
        if (_cursor.isNull(_cursorIndexOfField)) {
          _item.field = null;
        } else {
          _item.field = _cursor.getBlob(_cursorIndexOfField);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Piece loadById(final int pieceId) {
    final String _sql = "SELECT * FROM piece WHERE pieceid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pieceId);
    __db.assertNotSuspendingTransaction();
    final RoomDatabase _db = __db;
    final Cursor _cursor = DBUtil.query(_db, _statement, false, null);
    try {
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final Piece _result;
      // Only the first matching row is mapped. With no piece of this id, null is returned instead
      // of an exception.
      if (_cursor.moveToFirst()) {
        _result = new Piece();
        _result.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Piece> loadByTableId(final int tableId) {
    // Inner join, so pieces without a tablepiece row for this table are left out. A piece linked
    // twice to the same table appears twice in the list.
    final String _sql = "SELECT piece.* FROM piece INNER JOIN tablepiece ON tablepiece.pieceid = piece.pieceid WHERE tablepiece.tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only piece.* is selected, so these names resolve to the piece columns without clashing
      // with tablepiece's own pieceid.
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
        if (_cursor.isNull(_cursorIndexOfField)) {
          _item.field = null;
        } else {
          _item.field = _cursor.getBlob(_cursorIndexOfField);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TablePiece> loadTablePieces(final int tableId) {
    // Returns the link rows themselves, with their keys and probabilities, rather than the pieces
    // they point to.
    final String _sql = "SELECT * FROM tablepiece WHERE tablepiece.tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTablePieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tablepieceid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "probability");
      // An unknown table id yields an empty list, not null.
      final List<TablePiece> _result = new ArrayList<TablePiece>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TablePiece _item;
        _item = new TablePiece();
        _item.tablePieceId = _cursor.getInt(_cursorIndexOfTablePieceId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.probability = _cursor.getInt(_cursorIndexOfProbability);
        _result.add(_item);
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
