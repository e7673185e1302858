/*
 * Stores and reads achievement rows in SQLite through Room, converting between the achievement
 * table's columns and Achievement fields. Inserts go through one prepared insertion adapter inside
 * a transaction. Each query acquires a pooled statement, reads columns by name into new objects,
 * and closes the cursor and releases the statement in finally. The statistic type is stored as the
 * integer given by StatisticTypeConverter, and the incremental flag as 0 or 1.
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
public final class AchievementDao_Impl implements AchievementDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Achievement> __insertionAdapterOfAchievement;

  public AchievementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievement = new EntityInsertionAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL rather than 0, so achievements whose id is unset are not
        // written with key 0; OR ABORT makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `achievement` (`achievementid`,`tableid`,`type`,`value`,`incremental`,`playid`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Achievement value) {
        // Bind positions 1 to 6 follow the column list of the query above, so a column added there
        // needs a matching bind here.
        stmt.bindLong(1, value.achievementId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, StatisticTypeConverter.fromStatisticType(value.type));
        stmt.bindLong(4, value.value);
        final int _tmp_1;
        _tmp_1 = value.isIncremental ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // A null play id is bound as SQL NULL, which getString reads back as null.
        if (value.playId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.playId);
        }
      }
    };
  }

  @Override
  public void insert(Achievement... achievements) {
    __db.assertNotSuspendingTransaction();
    // All given achievements share one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAchievement.insert(achievements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Achievement> loadAll() {
    final String _sql = "SELECT * FROM achievement";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called inside a suspending Room transaction, where this blocking query may not
    // run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the loop does not depend on the column order
      // of SELECT *.
      final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsIncremental = CursorUtil.getColumnIndexOrThrow(_cursor, "incremental");
      final int _cursorIndexOfPlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "playid");
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Achievement _item;
        _item = new Achievement();
        _item.achievementId = _cursor.getLong(_cursorIndexOfAchievementId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.type = StatisticTypeConverter.toStatisticType(_cursor.getInt(_cursorIndexOfType));
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncremental);
        // Any nonzero value reads as true, matching the 1 written by bind.
        _item.isIncremental = _tmp != 0;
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
  public List<Achievement> loadByTableId(int tableId) {
    // Rows with table id 0 match every call, so loadByTableId(5) returns table 5's achievements
    // plus those stored under 0; a call with 0 returns only those.
    final String _sql = "SELECT * FROM achievement WHERE tableid = ? OR tableid = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAchievementId = CursorUtil.getColumnIndexOrThrow(_cursor, "achievementid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfIsIncremental = CursorUtil.getColumnIndexOrThrow(_cursor, "incremental");
      final int _cursorIndexOfPlayId = CursorUtil.getColumnIndexOrThrow(_cursor, "playid");
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Achievement _item;
        _item = new Achievement();
        _item.achievementId = _cursor.getLong(_cursorIndexOfAchievementId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.type = StatisticTypeConverter.toStatisticType(_cursor.getInt(_cursorIndexOfType));
        _item.value = _cursor.getInt(_cursorIndexOfValue);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsIncremental);
        _item.isIncremental = _tmp != 0;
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
