/*
 * Stores and reads leaderboard rows in SQLite through Room, mapping the id, table id, statistic
 * type and play id columns to Leaderboard fields. Inserts go through one prepared insertion
 * adapter inside a transaction. Each of the three queries acquires a pooled statement, binds its
 * argument, reads rows by column name into new objects, and closes the cursor and releases the
 * statement in finally. The statistic type travels as the integer produced by
 * StatisticTypeConverter in both directions.
 */
package ch.zenreren.puzzle.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeaderboardDao_Impl implements LeaderboardDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Leaderboard> __insertionAdapterOfLeaderboard;

  public LeaderboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaderboard = new EntityInsertionAdapter<Leaderboard>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL rather than 0, so leaderboards whose id is unset are not
        // written with key 0; OR ABORT makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `leaderboard` (`leaderboardid`,`tableid`,`type`,`playid`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Leaderboard value) {
        // Bind positions 1 to 4 follow the column list of the query above, so a column added there
        // needs a matching bind here.
        stmt.bindLong(1, value.leaderboardId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, StatisticTypeConverter.fromStatisticType(value.type));
        // A null play id is bound as SQL NULL, which getString reads back as null.
        if (value.playId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.playId);
        }
      }
    };
  }

  @Override
  public void insert(Leaderboard... leaderboards) {
    __db.assertNotSuspendingTransaction();
    // All given leaderboards share one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboard.insert(leaderboards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Leaderboard> loadAll() {
    final String _sql = "SELECT * FROM leaderboard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called inside a suspending Room transaction, where this blocking query may not
    // run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the loop does not depend on the column order
      // of SELECT *.
      final int _cursorIndexOfLeaderboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "playid");
      final List<Leaderboard> _result = new ArrayList<Leaderboard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Leaderboard _item;
        _item = new Leaderboard();
        _item.leaderboardId = _cursor.getLong(_cursorIndexOfLeaderboardId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        // The stored integer is turned back into a StatisticType by the same converter that wrote
        // it.
        _item.type = StatisticTypeConverter.toStatisticType(_cursor.getInt(_cursorIndexOfType));
        _item.playId = _cursor.getString(_cursorIndexOfPlayId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Leaderboard> loadByType(StatisticType type) {
    final String _sql = "SELECT * FROM leaderboard WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is compared as its converted integer, so it matches only rows whose type bind
    // stored from the same value.
    _statement.bindLong(_argIndex, StatisticTypeConverter.fromStatisticType(type));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLeaderboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "playid");
      final List<Leaderboard> _result = new ArrayList<Leaderboard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Leaderboard _item;
        _item = new Leaderboard();
        _item.leaderboardId = _cursor.getLong(_cursorIndexOfLeaderboardId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.type = StatisticTypeConverter.toStatisticType(_cursor.getInt(_cursorIndexOfType));
        _item.playId = _cursor.getString(_cursorIndexOfPlayId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Leaderboard> loadByTableId(int tableId) {
    // Only rows of exactly this table match; unlike the achievement query, table id 0 gets no
    // special treatment here.
    final String _sql = "SELECT * FROM leaderboard WHERE tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLeaderboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "leaderboardid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "playid");
      final List<Leaderboard> _result = new ArrayList<Leaderboard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Leaderboard _item;
        _item = new Leaderboard();
        _item.leaderboardId = _cursor.getLong(_cursorIndexOfLeaderboardId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.type = StatisticTypeConverter.toStatisticType(_cursor.getInt(_cursorIndexOfType));
        _item.playId = _cursor.getString(_cursorIndexOfPlayId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
