/*
 * The Room-style implementation of StatisticDao over the statistic table. Each write method binds
 * its arguments, runs inside a transaction and then returns its shared prepared statement for
 * reuse. The insert goes through an entity adapter that binds every Statistic field. loadByTableId
 * runs a pooled one-off query and maps the first matching row to a Statistic, or returns null.
 */
package ch.zenreren.puzzle.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class StatisticDao_Impl implements StatisticDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic;

  /**
   * Each SharedSQLiteStatement holds one compiled statement that later calls reuse. acquire and
   * release must always be paired.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighScoreMoreBetter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighScoreLessBetter;

  public StatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatistic = new EntityInsertionAdapter<Statistic>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an unset id of 0 as NULL. OR ABORT makes a constraint violation
        // throw, which rolls back the whole insert transaction.
        return "INSERT OR ABORT INTO `statistic` (`statisticid`,`tableid`,`time`,`moves`,`points`,`highscore`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statistic value) {
        // The bind indexes 1 to 6 follow the column list of the INSERT statement above.
        stmt.bindLong(1, value.statisticId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, value.time);
        stmt.bindLong(4, value.moves);
        stmt.bindLong(5, value.points);
        stmt.bindLong(6, value.highScore);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites moves, time and points on every row with this table id and leaves highscore
        // untouched. SQLite matches tableId and tableid as the same column because identifiers are
        // case-insensitive.
        final String _query = "UPDATE statistic SET moves = ?, time = ?, points = ? WHERE tableId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighScoreMoreBetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Raises the score only. Example: with 100 stored, a score of 120 is written, while 80
        // leaves the row unchanged.
        final String _query = "UPDATE statistic SET highscore = ? WHERE tableId = ? AND highscore < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighScoreLessBetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower is better, and a stored value of 0 or less counts as unset. Example: with 0
        // stored, 45 is written; with 30 stored, 45 is ignored and 20 is written.
        final String _query = "UPDATE statistic SET highscore = ? WHERE tableId = ? AND (highscore > ? OR highscore <= 0)";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to an int or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Statistic... statistics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given rows go in within one transaction, so either all of them are inserted or none
      // are.
      __insertionAdapterOfStatistic.insert(statistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Statistic loadByTableId(final int tableId) {
    final String _sql = "SELECT * FROM statistic WHERE tableid = ?";
    // A pooled query object with one argument slot. The finally block releases it back to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the SELECT * result.
      final int _cursorIndexOfStatisticId = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMoves = CursorUtil.getColumnIndexOrThrow(_cursor, "moves");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfHighScore = CursorUtil.getColumnIndexOrThrow(_cursor, "highscore");
      final Statistic _result;
      // Only the first matching row is read. If no row matches, the result is null, so callers
      // must handle null.
      if(_cursor.moveToFirst()) {
        _result = new Statistic();
        // statisticid and tableid are read as int, while time and highscore are read as long.
        _result.statisticId = _cursor.getInt(_cursorIndexOfStatisticId);
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.moves = _cursor.getInt(_cursorIndexOfMoves);
        _result.points = _cursor.getInt(_cursorIndexOfPoints);
        _result.highScore = _cursor.getLong(_cursorIndexOfHighScore);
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
  public void update(final int tableId, final int moves, final long time, final int points) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // The bind order matches the placeholders: moves, time, points, then the tableId in the WHERE
    // clause.
    _stmt.bindLong(_argIndex, moves);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, points);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, tableId);
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so a table id with no row changes nothing and raises
      // no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when execution throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void updateHighScoreMoreBetter(final int tableId, final long score) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighScoreMoreBetter.acquire();
    int _argIndex = 1;
    // The score is bound twice: once as the new value and once for the comparison in the WHERE
    // clause.
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, score);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
      __preparedStmtOfUpdateHighScoreMoreBetter.release(_stmt);
    }
  }

  @Override
  public void updateHighScoreLessBetter(final int tableId, final long score) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighScoreLessBetter.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, score);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 3;
    // As in the more-is-better variant, the score fills both the SET value and the comparison.
    _stmt.bindLong(_argIndex, score);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHighScoreLessBetter.release(_stmt);
    }
  }
}
