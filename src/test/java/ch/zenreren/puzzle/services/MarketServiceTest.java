/*
 * Checks when MarketService asks for a rating and which store pages it opens. The started intents
 * are read from the activity's shadow.
 */
package ch.zenreren.puzzle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ch.zenreren.puzzle.GameApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarketServiceTest {
    @Test
    public void asksToRateAfterTheCountdownAndOpensTheStorePages() {
        MarketService market = new MarketService((GameApplication) RuntimeEnvironment.getApplication());
        // The first five calls answer no and the sixth answers yes.
        for (int i = 0; i < 5; i++)
            assertFalse(market.askToRate());
        assertTrue(market.askToRate());
        // Once disabled, asking stays off. A reset does not turn it back on for the very next
        // call.
        market.disableAskToRate();
        assertFalse(market.askToRate());
        market.resetAskToRate();
        assertFalse(market.askToRate());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening the store targets the details page of the activity's own package.
        market.gotoMarket(activity);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        market.showAllApps(activity);
        assertEquals(MarketService.PLAY_STORE_ALL_GAMES_INTENT_URL,
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
