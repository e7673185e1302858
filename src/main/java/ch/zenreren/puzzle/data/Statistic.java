package ch.zenreren.puzzle.data;

/**
 * One statistic row per table: the running game's moves, time and points, and the high score.
 */
public class Statistic {
    public int statisticId;
    public int tableId;
    public long time;
    public int moves;
    public int points;
    public long highScore;
}
