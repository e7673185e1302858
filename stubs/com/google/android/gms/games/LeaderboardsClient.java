// Stand-in for the Play Games leaderboards client (not served): records scores and answers from them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class LeaderboardsClient {
    LeaderboardsClient() {
    }

    public void submitScore(String leaderboardId, long score) {
        Games.submit(leaderboardId, score);
    }

    /**
     * Answers with the player's best score, the highest submitted, or with no score; the stand-in
     * keeps one board per id, higher scores first, for every time span and collection.
     */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId,
            int timeSpan, int collection) {
        List<Long> scores = Games.getSubmittedScores(leaderboardId);
        LeaderboardScore score = scores.isEmpty() ? null : new LeaderboardScore(Collections.max(scores));
        return Tasks.forResult(new AnnotatedData<>(score));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(Games.ACTION_SHOW_LEADERBOARD)
                .putExtra(Games.EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(Games.ACTION_SHOW_ALL_LEADERBOARDS));
    }
}
