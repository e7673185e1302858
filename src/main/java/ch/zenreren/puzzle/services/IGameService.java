/*
 * Contract that game-specific services fulfil: how high scores compare and are typed, plus
 * asynchronous loading and updating of per-table statistics.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.data.Statistic;
import ch.zenreren.puzzle.data.StatisticType;

public interface IGameService {
    boolean getHighScoreMoreIsBetter();

    StatisticType getHighScoreType();

    void loadStatistic(int tableId, ResultCallback<Statistic> callback);

    void updateHighScore(int tableId, long newHighscore);

    void updateStatistic(int tableId, int countMoves, long solvingTime, int points);
}
