/*
 * Declares storing achievements and reading them all or for one table.
 */
package ch.zenreren.puzzle.data;

import java.util.List;

public interface AchievementDao {
    void insert(Achievement... achievements);

    List<Achievement> loadAll();

    List<Achievement> loadByTableId(int tableId);
}
