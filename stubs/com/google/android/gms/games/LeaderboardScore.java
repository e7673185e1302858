// Stand-in for a Play Games leaderboard score (not served): its raw value.
package com.google.android.gms.games;

public class LeaderboardScore {
    private final long mRawScore;

    LeaderboardScore(long rawScore) {
        mRawScore = rawScore;
    }

    /**
     * The raw score.
     */
    public long getRawScore() {
        return mRawScore;
    }
}
