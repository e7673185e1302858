package ch.zenreren.puzzle.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.text.DurationFormatter;
import ch.zenreren.puzzle.viewmodel.ITableViewModel;

/**
 * Base activity for all game screen activities.
 */
public abstract class GameActivity extends BaseActivity {
    /**
     * Intent extra naming the table; getTableId falls back to 2 when it is missing.
     */
    public static final String EXTRA_TABLE_ID = "EXTRA_TABLE_ID";

    /**
     * Activity request code after whose result a new game is started
     */
    public static final int RESULT_RESTART_GAME = 32435;

    /**
     * Set while shareResult starts a share that asks for a restart.
     */
    private boolean mRestartAfterShare;

    /**
     * Up navigation behaves like Back; returning true marks it handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // go back to the previous activity
        onBackPressed();
        return true;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    protected Integer getMenuResource() {
        return R.menu.game_menu;
    }

    /**
     * The view model gets its table id during creation, before onResume first calls resumeGame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeTable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().resumeGame();
    }

    /**
     * Initializes the table from the table id of the intent.
     */
    protected void initializeTable() {
        // get the table id and apply it to the title and the view model
        final int tableId = getTableId();
        setTitleToTableId(tableId);
        getViewModel().setTableId(tableId);
    }

    /**
     * pauseGame runs in onPause, onStop and onDestroy, so it may be called up to three times in a
     * row and must tolerate that.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getViewModel().pauseGame();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getViewModel().pauseGame();
    }

    @Override
    protected void onDestroy() {
        getViewModel().pauseGame();
        super.onDestroy();
    }

    /**
     * Ids 1 to 5 map to fixed size labels; any other id is titled as custom.
     */
    private void setTitleToTableId(int tableId) {
        String title;
        switch (tableId) {
            case 1:
                // mini puzzle
                title = getString(R.string.label_mini);
                break;
            case 2:
                // small puzzle
                title = getString(R.string.label_small);
                break;
            case 3:
                // medium puzzle
                title = getString(R.string.label_medium);
                break;
            case 4:
                // large puzzle
                title = getString(R.string.label_large);
                break;
            case 5:
                // massive puzzle
                title = getString(R.string.label_massive);
                break;
            default:
                title = getString(R.string.label_custom);
                break;
        }
        setTitle(title);
    }

    @Override
    protected void showLeaderboards() {
        getViewModel().showCurrentLeaderboard(this);
    }

    /**
     * Without an intent or the extra, the table id is 2, which is titled as the small puzzle.
     */
    private int getTableId() {
        final Intent intent = getIntent();
        if (intent != null) {
            return intent.getIntExtra(EXTRA_TABLE_ID, 2);
        }
        return 2;
    }

    @Override
    protected boolean getShowInterstitalAd() {
        return true;
    }

    public void newGame() {
        newGame(true);
    }

    public void newGame(boolean showInterstitalAd) {
        // show an interstitial ad
        if (showInterstitalAd)
            showInterstitalAd();
        getViewModel().newGame(this);
        onNewGameStarted();
    }

    /**
     * Called after a new game has been started.
     */
    protected void onNewGameStarted() {
    }

    /**
     * Returning true consumes the item; anything else goes to the base activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_restart) {
            // restart and reset with same values
            getViewModel().restart(this);
            return true;
        }
        if (item.getItemId() == R.id.action_new_game) {
            // start a new game
            newGame();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored: returning from the share started with this request code
        // always starts a new game.
        if (requestCode == RESULT_RESTART_GAME) {
            newGame();
        }
    }

    public abstract ITableViewModel getViewModel();

    /**
     * By default the won dialog can be dismissed with Back or a tap outside.
     */
    public void onGameFinished() {
        onGameFinished(true);
    }

    /**
     * Scores are sent before the dialog opens, so they are recorded however it is closed. Every
     * way out of the dialog calls confirmResult, and a button press does not also fire the cancel
     * listener. When the dialog cannot be cancelled, sharing asks for a restart.
     */
    public void onGameFinished(final boolean cancelable) {
        final ITableViewModel viewModel = getViewModel();
        final long time = viewModel.getStatistic().getTimeMillis();
        final int moves = viewModel.getStatistic().getMoves();
        final int points = viewModel.getStatistic().getPoints().getValue();

        // update the score in the google play services
        mPlayGamesService.get().updateScores(this, viewModel.getTableId().getValue(), moves,
                time, points);

        new AlertDialog.Builder(this)
                .setTitle(R.string.title_won)
                .setCancelable(cancelable)
                .setMessage(getWonMessage(moves, time, points))
                .setPositiveButton(R.string.button_confirm_won, (dialog, which) -> {
                    getViewModel().confirmResult();
                    newGame();
                })
                .setNeutralButton(getString(R.string.title_share_result), (dialog, which) -> {
                    getViewModel().confirmResult();
                    shareResult(viewModel.getTableId().getValue(), time, moves, points, !cancelable);
                })
                .setOnCancelListener(dialog -> getViewModel().confirmResult())
                .show();
    }

    /**
     * text_won takes the formatted duration first and the move count second.
     */
    protected String getWonMessage(int moves, long time, long points) {
        // format the time to a string
        final DurationFormatter durationFormatter = new DurationFormatter(this);
        final String formattedDuration = durationFormatter.formatDurationFromMillis(time);

        return String.format(getString(R.string.text_won), formattedDuration, moves);
    }

    /**
     * Shares the result of the view model's table. With restart, the share is started with
     * RESULT_RESTART_GAME, so that a new game starts on return.
     */
    protected void shareResult(int tableId, long time, int moves, int points, boolean restart) {
        mRestartAfterShare = restart;
        getViewModel().shareResult(this);
        mRestartAfterShare = false;
    }

    @Override
    public void startActivity(Intent intent) {
        if (mRestartAfterShare)
            startActivityForResult(intent, RESULT_RESTART_GAME);
        else
            super.startActivity(intent);
    }
}
