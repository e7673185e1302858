/*
 * Shows interstitial ads through AdService and checks that they stop once ads are removed. Shows
 * are counted through InterstitialAd's static counter.
 */
package ch.zenreren.puzzle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ch.zenreren.puzzle.GameApplication;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdServiceTest {
    @Test
    public void showsLoadedInterstitialsUntilAdsAreRemoved() {
        GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
        AdService ads = new AdService(application);
        // The counter is static, so it is read first as a baseline and only the increase is
        // checked.
        int shown = InterstitialAd.getShownCount();

        // A second of main-looper time runs before each show, so an interstitial has loaded by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ads.showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ads.showInterstitialAd();
        assertEquals(shown + 2, InterstitialAd.getShownCount());

        ads.setRemoveAds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After removal, a show request leaves the count at the baseline plus two.
        ads.showInterstitialAd();
        assertEquals(shown + 2, InterstitialAd.getShownCount());
        // A fresh AdService also reports no ads, so the removal outlives the instance that set it.
        assertFalse(new AdService(application).isShowAds());
    }
}
