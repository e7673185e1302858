/*
 * Runs a remove-ads purchase through BillingService and checks that ads turn off only once
 * BillingClient approves the purchase. BillingService reaches the ad and async services through
 * the static fields of ServiceProvider. The test therefore fills those fields before use and
 * clears them afterwards.
 */
package ch.zenreren.puzzle.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.view.BaseActivity;
import ch.zenreren.puzzle.view.HelpActivity;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingServiceTest {
    /**
     * Alternates running the main looper with short sleeps, 20 rounds of 10 ms each. This lets
     * work handed between background threads and the main thread finish before the next assertion.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @After
    public void emptyTheRegistry() {
        ServiceProvider.mAdService = null;
        ServiceProvider.mAsyncService = null;
        BillingClient.reset();
    }

    @Test
    public void removesAdsOnlyAfterASuccessfulPurchase() throws InterruptedException {
        GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
        BillingClient.reset();
        // filled as a game that uses the billing service fills the registry
        ServiceProvider.mAdService = new AdService(application);
        ServiceProvider.mAsyncService = application.androidInjector().getAsyncService();
        BillingService billing = new BillingService(application);
        BaseActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Before any purchase, the remove-ads option is offered.
        settle();
        assertTrue(billing.isRemoveAdsEnabled());

        // Without approval, the purchase attempt leaves ads showing.
        billing.removeAds(activity);
        settle();
        assertTrue(ServiceProvider.getAdService().isShowAds());

        // With approval, the same call turns ads off and withdraws the remove-ads option.
        BillingClient.setPurchaseApproved(true);
        billing.removeAds(activity);
        settle();
        assertFalse(ServiceProvider.getAdService().isShowAds());
        assertFalse(billing.isRemoveAdsEnabled());
    }
}
