/*
 * Stores achievements and leaderboards through their Room DAOs in an in-memory database and reads
 * them back by table id and by statistic type. Both DAOs share the one database, so the
 * leaderboard rows sit beside the achievement rows until the database is closed.
 */
package ch.zenreren.puzzle.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesDaoTest {
    /**
     * Builds an achievement with a fixed value of 60, so only the id, table, type and incremental
     * flag vary between rows.
     */
    private static Achievement achievement(String playId, int tableId, StatisticType type, boolean incremental) {
        Achievement achievement = new Achievement();
        achievement.playId = playId;
        achievement.tableId = tableId;
        achievement.type = type;
        achievement.value = 60;
        achievement.isIncremental = incremental;
        return achievement;
    }

    private static Leaderboard leaderboard(String playId, int tableId, StatisticType type) {
        Leaderboard leaderboard = new Leaderboard();
        leaderboard.playId = playId;
        leaderboard.tableId = tableId;
        leaderboard.type = type;
        return leaderboard;
    }

    @Test
    public void achievementsAndLeaderboardsAreStoredAndFoundByTableAndType() {
        // Main-thread queries are allowed because the DAO calls run directly on the test thread
        // without any executor.
        StatisticDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StatisticDatabase.class)
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase tables = database.getOpenHelper().getWritableDatabase();
        // Both migrations are run by hand on the open database before any DAO call, so the test
        // works on the schema they leave behind.
        new StatisticDatabase.Migration_5_6().migrate(tables);
        new StatisticDatabase.Migration_8_9().migrate(tables);

        AchievementDao achievements = new AchievementDao_Impl(database);
        achievements.insert(achievement("every", 0, StatisticType.GAMES, false),
                achievement("two", 2, StatisticType.TIME, true), achievement("three", 3, StatisticType.MOVES, false));
        // The row for table 0 comes back together with the one for table 2, so an achievement
        // stored under table 0 is found for every table id. The table 3 row is left out.
        List<Achievement> found = achievements.loadByTableId(2);
        assertEquals("[every, two]", found.stream().map(Achievement::getPlayId).collect(Collectors.toList()).toString());
        // Index 1 is the row named two, the only one stored as incremental and with TIME.
        assertEquals(StatisticType.TIME, found.get(1).getType());
        assertTrue(found.get(1).isIncremental());
        assertEquals(60, found.get(1).getValue());

        LeaderboardDao leaderboards = new LeaderboardDao_Impl(database);
        leaderboards.insert(leaderboard("moves", 2, StatisticType.MOVES), leaderboard("points", 3, StatisticType.POINTS));
        // Each lookup finds exactly the row stored for that type or table, and loadAll counts both
        // rows.
        assertEquals(3, leaderboards.loadByType(StatisticType.POINTS).get(0).getTableId());
        assertEquals("moves", leaderboards.loadByTableId(2).get(0).getPlayId());
        assertEquals(2, leaderboards.loadAll().size());
        database.close();
    }
}
