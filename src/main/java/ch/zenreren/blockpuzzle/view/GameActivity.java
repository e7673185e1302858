/*
 * Game screen that binds the game view model to the table view and routes settings, rating,
 * interstitial ads and the new-game hook to the helper classes. onCreate calls super first so the
 * layout exists before views are looked up. It then shows a loading indicator in place of the
 * table while the model reports processing.
 */
package ch.zenreren.blockpuzzle.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ch.zenreren.blockpuzzle.PhUtils;
import ch.zenreren.blockpuzzle.R;
import ch.zenreren.blockpuzzle.viewmodel.GameViewModel;

import helper.PremiumHelperDelegate;
import support.PremiumSupport;

public class GameActivity extends ch.zenreren.blockbase.view.GameActivity {

    @Override
    protected int getContentViewResource() {
        return R.layout.activity_game;
    }

    @Override
    public View getPlayPopupView() {
        return findViewById(R.id.game_activity_container);
    }

    /**
     * ViewModelProvider hands back the same instance for this activity on every call, so repeated
     * calls share one model.
     */
    @Override
    public GameViewModel getViewModel() {
        return new ViewModelProvider(this).get(GameViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Create ViewModel
        GameViewModel viewModel = getViewModel();

        // With the activity as lifecycle owner, updates arrive only while it is active. The null
        // checks let layouts without either view still work.
        viewModel.getIsProcessing().observe(this, (isProcessing) -> {
            View tableCanvas = findViewById(R.id.table_canvas);
            if(tableCanvas != null)
                tableCanvas.setVisibility(isProcessing ? View.GONE : View.VISIBLE);

            View loadingIndicator = findViewById(R.id.table_loading_indicator);
            if(loadingIndicator != null)
                loadingIndicator.setVisibility(isProcessing ? View.VISIBLE : View.GONE);
        });

        // The layout must provide a TableView under this id, because the result is used without a
        // null check.
        TableView tableView = findViewById(R.id.table_canvas);
        tableView.attachViewModel(viewModel);
    }

    @Override
    protected void onNewGameStarted() {
        PhUtils.onHappyMoment(this, 500);
    }

    @Override
    protected void openSettings() {
        PremiumSupport.SupportConfig config = new PremiumSupport.SupportConfig.Builder(
                getString(R.string.ph_support_email),
                getString(R.string.ph_support_email_vip)
        ).build();

        PremiumHelperDelegate.getInstance().showSettings(this, config);
    }

    @Override
    public void showInterstitalAd() {
        PhUtils.showInterstitialAd(this);
    }

    @Override
    protected void rateApp() {
        PhUtils.showRateDialog(getSupportFragmentManager());
    }
}
