/*
 * Adapts the shared puzzle game screen for blockbase games. It supplies the menu, the ad and
 * banner flags and the won message, and it wires view-model observers before the base onCreate
 * runs. A lost game state is routed to onGameFinished. When the table id becomes the custom table
 * and no configuration exists yet, a non-cancelable settings dialog is shown and the menu is
 * rebuilt so its configure item appears. The dialog's new-game button hands the chosen
 * configuration to the view model, and a failure to show the dialog is logged to both Firebase and
 * logcat.
 */
package ch.zenreren.blockbase.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import ch.zenreren.blockbase.BlockApplication;
import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.viewmodel.GameState;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * This class is the base class of all activities for blockbase games.
 */
public abstract class GameActivity extends ch.zenreren.puzzle.view.GameActivity {
    public static final String LOG_NAME = "GameActivity";

    /**
     * Lazy wrapper, so the Firebase service is obtained only on its first get(), which here
     * happens only when showing the settings dialog fails; it is filled by the injection call in
     * onCreate.
     */
    @Inject
    protected volatile Lazy<FirebaseService> mFirebaseService;

    @Override
    protected Integer getMenuResource() {
        return R.menu.game_menu;
    }

    @Override
    public abstract GameViewModel getViewModel();

    @Override
    protected boolean getShowInterstitalAd() {
        return true;
    }

    @Override
    protected String getWonMessage(int moves, long time, long points) {
        // The points line is always present, and the highscore line is appended only for
        // non-custom tables, so a custom game never reports a highscore; for example, a new
        // highscore on a standard table gives the points text, a newline, then the highscore text.
        String gameWonText = String.format(getString(ch.zenreren.puzzle.R.string.text_end_points), points);

        // if we have a highscore, inform
        if (getViewModel().getTableId().getValue() != StaticDataCreator.CUSTOM_TABLE_ID &&
                getViewModel().getStatistic().isNewHighScore())
            gameWonText += "\n" + getString(ch.zenreren.puzzle.R.string.text_end_points_highscore);

        return gameWonText;
    }

    @Override
    protected boolean isBannerEnabled() {
        return true;
    }

    public GameActivity() {
        super();
    }

    @Override
    public void newGame() {
        newGame(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity injects only its own fields; this overload also injects mFirebaseService.
        ((BlockApplication) getApplication()).androidInjector().inject(this);
        // Both observers are attached before super.onCreate runs; a LOST state finishes the game
        // through the override below.
        getViewModel().getGameState().observe(this, state -> {
            if (state == GameState.LOST)
                onGameFinished();
        });

        getViewModel().getTableId().observe(this, id -> {
            // Only a custom table that has no configuration yet opens the dialog, and since it is
            // shown non-cancelable, the user must pick settings or leave the activity through
            // back.
            if (id == StaticDataCreator.CUSTOM_TABLE_ID && getViewModel().getGameConfiguration() == null) {
                // show the dialog, where you can set up your custom game
                this.showCustomSettingsDialog(false);
                // Rebuilds the menu so onPrepareOptionsMenu can show the configure item now that
                // the custom table is active.
                invalidateOptionsMenu();
            }
        });

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGameFinished() {
        // Every finish through this override, including a lost game from the observer, passes
        // false to the base method.
        super.onGameFinished(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_configure_game) {
            this.showCustomSettingsDialog(true);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean visible = super.onPrepareOptionsMenu(menu);

        MenuItem customGame = menu.findItem(R.id.action_configure_game);
        // findItem returns null when the inflated menu lacks this item, so visibility is set only
        // when it exists, and the item is visible only on the custom table.
        if (customGame != null)
            customGame.setVisible(getViewModel().getTableId().getValue() == StaticDataCreator.CUSTOM_TABLE_ID);

        return visible;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow exactly like the back button and reports the event as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Sets up the settings dialog
     *
     * @param cancelable determins, if the dialog should get cancelable
     */
    protected void showCustomSettingsDialog(boolean cancelable) {
        GameCustomSettingsDialog dialog =
                GameCustomSettingsDialog.newInstance(getViewModel().getGameConfiguration());
        // Only the new-game button starts a game, and the configuration is read at click time, so
        // it reflects the user's edits in the dialog.
        dialog.setOnClickListener((DialogInterface dialogInterface, int i) -> {
            if (i == GameCustomSettingsDialog.BUTTON_NEW_GAME)
                getViewModel().createCustomGame(dialog.getConfiguration());
        });
        dialog.setCancelable(cancelable);

        try {
            // show throws IllegalStateException when the fragment manager can no longer commit,
            // for example after its state was saved; the exception is reported and the dialog is
            // simply not shown, instead of crashing.
            dialog.show(getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            mFirebaseService.get().logException(e);

            Log.w(LOG_NAME, "An exception has been thrown, " +
                    "while trying to show the custom game settings dialog.", e);
        }
    }
}
