/*
 * The data access contract for per-table statistic rows. It covers loading, inserting, overwriting
 * progress counters, and raising or lowering a high score only when the new score is better.
 */
package ch.zenreren.puzzle.data;

public interface StatisticDao
{
	public void update(int tableId, int moves, long time, int points);

	public void updateHighScoreMoreBetter(int tableId, long score);

	public void updateHighScoreLessBetter(int tableId, long score);

	public Statistic loadByTableId(int tableId);

	public void insert(Statistic... statistics);
}
