/*
 * Declares storing leaderboards and reading them all, by statistic type or by table.
 */
package ch.zenreren.puzzle.data;

import java.util.List;

public interface LeaderboardDao {
    void insert(Leaderboard... leaderboards);

    List<Leaderboard> loadAll();

    List<Leaderboard> loadByType(StatisticType type);

    List<Leaderboard> loadByTableId(int tableId);
}
