// Stand-in for the Play Games entry point (not served): its clients keep what they are sent for tests to read.
package com.google.android.gms.games;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Games {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

    /**
     * Everything the clients send lands in these process-wide maps and not on Play Games' servers,
     * so it is shared by every client and account and lasts until reset or the process ends.
     */
    private static final Map<String, List<Long>> sScores = new HashMap<>();
    private static final Set<String> sUnlocked = new HashSet<>();
    private static final Map<String, Integer> sSteps = new HashMap<>();
    private static View sViewForPopups;

    private Games() {
    }

    /**
     * The achievements client.
     */
    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        // The activity and account are ignored, though each Play Games client acts for the given
        // signed-in account.
        return new AchievementsClient();
    }

    /**
     * The games client.
     */
    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }

    /**
     * The leaderboards client.
     */
    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient();
    }

    static synchronized void submit(String leaderboardId, long score) {
        sScores.computeIfAbsent(leaderboardId, id -> new ArrayList<>()).add(score);
    }

    static synchronized void unlock(String achievementId) {
        sUnlocked.add(achievementId);
    }

    static synchronized void increment(String achievementId, int steps) {
        sSteps.merge(achievementId, steps, Integer::sum);
    }

    static synchronized void setViewForPopups(View view) {
        sViewForPopups = view;
    }

    /**
     * Test hook: the scores submitted to the leaderboard, oldest first.
     */
    public static synchronized List<Long> getSubmittedScores(String leaderboardId) {
        return new ArrayList<>(sScores.getOrDefault(leaderboardId, new ArrayList<>()));
    }

    /**
     * Test hook: the ids of the unlocked achievements.
     */
    public static synchronized Set<String> getUnlockedAchievements() {
        return new HashSet<>(sUnlocked);
    }

    /**
     * Test hook: the sum of the increments sent for the achievement.
     */
    public static synchronized int getIncrementedSteps(String achievementId) {
        return sSteps.getOrDefault(achievementId, 0);
    }

    /**
     * Test hook: the view that Play Games popups were last attached to.
     */
    public static synchronized View getViewForPopups() {
        return sViewForPopups;
    }

    /**
     * Test hook: forgets every score, unlock, increment and popup view.
     */
    public static synchronized void reset() {
        sScores.clear();
        sUnlocked.clear();
        sSteps.clear();
        sViewForPopups = null;
    }
}
