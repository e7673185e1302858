/*
 * Points the shared Play Games repository base at this app's raw achievements and leaderboards
 * JSON resources by returning their ids.
 */
package ch.zenreren.blockpuzzle.data;

import ch.zenreren.blockpuzzle.R;

public class PlayGamesRepository extends ch.zenreren.puzzle.data.PlayGamesRepository {

    @Override
    protected int getAchievementJsonResourceId() {
        return R.raw.achievements;
    }

    @Override
    protected int getLeaderboardJsonResourceId() {
        return R.raw.leaderboards;
    }
}
