// Stand-in for the Play Games achievements client (not served): records unlocks and increments.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    AchievementsClient() {
    }

    public void increment(String achievementId, int steps) {
        Games.increment(achievementId, steps);
    }

    public void unlock(String achievementId) {
        Games.unlock(achievementId);
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(Games.ACTION_SHOW_ACHIEVEMENTS));
    }
}
