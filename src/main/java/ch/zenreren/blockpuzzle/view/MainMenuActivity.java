/*
 * Main menu that launches this package's GameActivity and sends back presses, rating and settings
 * through the helper classes.
 */
package ch.zenreren.blockpuzzle.view;

import android.os.Bundle;

import ch.zenreren.blockpuzzle.PhUtils;
import ch.zenreren.blockpuzzle.R;

import helper.PremiumHelperDelegate;
import support.PremiumSupport;

public class MainMenuActivity extends ch.zenreren.puzzle.view.MainMenuActivity {
    /**
     * Tells the base menu which activity to start for play.
     */
    @Override
    protected Class<GameActivity> getIntentActivityClass() {
        return GameActivity.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Back goes through the exit flow, which decides whether the menu closes.
     */
    @Override
    public void onBackPressed() {
        // A true result means the exit flow took the press, so the default back handling is
        // skipped.
        if (!PhUtils.onMainActivityBackPressed(this))
            super.onBackPressed();
    }

    @Override
    protected void rateApp() {
        PhUtils.showRateDialog(getSupportFragmentManager());
    }

    /**
     * Uses the same support configuration as the game screen: two email addresses read from string
     * resources and handed to the settings screen.
     */
    @Override
    protected void openSettings() {
        PremiumSupport.SupportConfig config = new PremiumSupport.SupportConfig.Builder(
                getString(R.string.ph_support_email),
                getString(R.string.ph_support_email_vip)
        ).build();

        PremiumHelperDelegate.getInstance().showSettings(this, config);
    }
}
