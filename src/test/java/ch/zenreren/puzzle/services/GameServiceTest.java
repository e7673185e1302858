/*
 * Checks the hint counter of GameService: its starting value, its floor at zero, and that a value
 * written by one instance is read by the next.
 */
package ch.zenreren.puzzle.services;

import static org.junit.Assert.assertEquals;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameServiceTest {
    private static GameService gameService() {
        GameService service = new GameService() {
            public StatisticType getHighScoreType() { return StatisticType.POINTS; }
            public boolean getHighScoreMoreIsBetter() { return true; }
        };
        // Sets the context field by hand, because the service is not built through injection here.
        GameService_MembersInjector.injectMContext(service, (GameApplication) RuntimeEnvironment.getApplication());
        return service;
    }

    @Test
    public void hintsStartAtTenNeverDropBelowZeroAndPersist() {
        GameService service = gameService();
        assertEquals(10, service.getHints());

        // Trace: 10 plus 2 gives 12, which is then set to 1. Two decreases give 0 and then stay at
        // 0 instead of reaching -1.
        service.increaseHints(2);
        service.setHints(1);
        service.decreaseHints();
        service.decreaseHints();
        // The live data is read only after the main looper runs, so any posted value has arrived.
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(0), service.getHintsLiveData().getValue());

        service.increaseHints(3);
        // A fresh service reads 3, which shows the count is stored and not just held in the
        // instance.
        assertEquals(3, gameService().getHints());
    }
}
