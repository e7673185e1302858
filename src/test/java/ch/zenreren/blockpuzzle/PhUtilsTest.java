/*
 * Checks the PhUtils wrappers against a main menu activity. The checks cover the logged start-up
 * sequence, the delayed rate flow, interstitial and rewarded ads until a purchase is active, the
 * back-press exit flow, and the links opened from menus and helpers. Every test initializes
 * PhUtils with the application before it builds the activity.
 */
package ch.zenreren.blockpuzzle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import ch.zenreren.blockpuzzle.databinding.PhFeaturesTableBinding;
import ch.zenreren.blockpuzzle.view.MainMenuActivity;

import com.telriro.premiumhelper.PremiumHelper;

import ma.AdDismissCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PhUtilsTest {
    private MainMenuActivity activity;

    @Before
    public void setUp() {
        // The log is cleared before initialize runs, so the start-up test only sees the lines of
        // this run.
        ShadowLog.clear();
        PhUtils.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    private String nextStartedUri() {
        // Removes and returns the next intent the activity started. Each call therefore checks a
        // new screen.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void initializeRunsTheStartUpStepsInOrder() {
        // The start-up steps must log these messages under the STARTUP_LOGS tag, in exactly this
        // order.
        assertEquals(Arrays.asList("Work tagged InitWorker", "Remote config: defaults, no server",
                        "Testy: no experiments", "Toto config updated", "Purchases: none active",
                        "AdManager async init disabled. Waiting for initialization to complete",
                        "Secret screen ready", "Setup awaited", "Setup complete"),
                ShadowLog.getLogsForTag("STARTUP_LOGS").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void happyMomentShowsTheRateFlowAfterItsDelay() {
        PhUtils.onHappyMoment(activity, 500);
        // No dialog exists 1 ms before the 500 ms delay ends, and one is showing once it has
        // passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsGoThroughTheAdaptersUntilAPurchaseIsActive() {
        // Index 0 records the reward callback and index 1 the dismiss callback.
        boolean[] rewardedAndDismissed = new boolean[2];
        AdDismissCallback dismissCallback = new AdDismissCallback() {
            @Override
            public void onAdDismissed() {
                rewardedAndDismissed[1] = true;
            }
        };
        PhUtils.showInterstitialAd(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        PhUtils.showRewardedAd(activity, () -> rewardedAndDismissed[0] = true, dismissCallback);
        Dialog rewarded = ShadowDialog.getLatestDialog();
        // Dismissing the rewarded dialog has to run both callbacks by the time the looper has run.
        rewarded.dismiss();
        shadowOf(getMainLooper()).idle();
        assertTrue(rewardedAndDismissed[0] && rewardedAndDismissed[1]);

        // With an active purchase neither call shows a dialog, so the latest dialog is still the
        // dismissed rewarded one.
        PremiumHelper.getInstance().setHasActivePurchase(true);
        PhUtils.showInterstitialAd(activity);
        PhUtils.showRewardedAd(activity, () -> {}, dismissCallback);
        assertSame(rewarded, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mainActivityBackPressRunsTheExitFlow() {
        // The back press is reported as handled.
        assertTrue(PhUtils.onMainActivityBackPressed(activity));
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Advertisement", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menusOpenRateAndSettingsAndTheWrappersTheirScreens() {
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), nextStartedUri());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // The first settings item opens a mail draft to the support address from the resources.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("mailto:" + activity.getString(R.string.ph_support_email), nextStartedUri());
        PhUtils.showPrivacyPolicy(activity);
        assertEquals(activity.getString(R.string.ph_privacy_policy_link), nextStartedUri());
        PhUtils.showTermsAndConditions(activity);
        assertEquals(activity.getString(R.string.ph_terms_link), nextStartedUri());

        PhUtils.showPremiumOffering(activity, "premium");
        // The premium offering dialog holds a features table. It is bound from the dialog's scroll
        // view, and its premium label is checked.
        PhFeaturesTableBinding table = PhFeaturesTableBinding.bind(ShadowDialog.getLatestDialog().findViewById(R.id.scroll));
        assertEquals(activity.getString(R.string.ph_premium), table.premiumText.getText().toString());
    }
}
