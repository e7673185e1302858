/*
 * Stores and reads game rows through the RoomDatabase passed to the constructor, which every
 * adapter and statement here shares. Writes go through an insertion adapter or reusable delete
 * statements, and each runs inside its own transaction. The single read builds a Game from the
 * first row matching a table id. The game state is kept as an integer through GameStateConverter
 * in both directions, and the field is a nullable blob. deleteFromNonexistentTable ties these rows
 * to gametable, the table that TableDao_Impl writes.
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

import ch.zenreren.blockbase.data.Game;
import ch.zenreren.blockbase.data.GameDao;
import ch.zenreren.puzzle.data.GameStateConverter;

@SuppressWarnings("unchecked")
public final class GameDao_Impl implements GameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromNonexistentTable;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict throw. Because insert runs every row inside
        // one transaction, the throw skips setTransactionSuccessful and no row of that call is
        // kept.
        return "INSERT OR ABORT INTO `game` (`tableid`,`state`,`field`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        stmt.bindLong(1, value.tableId);
        // The state is written as whatever integer GameStateConverter.fromGameState returns.
        // loadById reverses it with toGameState, so the two conversions must stay paired.
        stmt.bindLong(2, GameStateConverter.fromGameState(value.state));
        // A null field is bound as SQL NULL, because bindBlob needs an array.
        if (value.field == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.field);
        }
      }
    };
    // Each shared statement compiles its SQL once. It is handed out by acquire and taken back by
    // release, so repeated deletes reuse it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game WHERE tableid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromNonexistentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes games whose tableid has no row left in gametable; after TableDao_Impl.deleteAll,
        // this removes every game.
        final String _query = "DELETE FROM game WHERE tableid NOT IN (SELECT tableid FROM gametable)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Game... games) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int tableId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts. release in finally returns the
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, tableId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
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
    // The read runs outside any transaction, and finally closes the cursor and returns the pooled
    // query object even on error.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks the named column, so a renamed column fails here
      // instead of reading the wrong data.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final Game _result;
      // Only the first row is read. With no match the method returns null instead of throwing, so
      // callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new Game();
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.state = GameStateConverter.toGameState(_cursor.getInt(_cursorIndexOfState));
        _result.field = _cursor.getBlob(_cursorIndexOfField);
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
