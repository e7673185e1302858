package ch.zenreren.puzzle.viewmodel;

import androidx.lifecycle.LiveData;

import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.GameConfiguration;
import ch.zenreren.puzzle.view.BaseActivity;

/**
 * The view model of a game screen.
 */
public interface ITableViewModel {
    void confirmResult();
    LiveData<GameState> getGameState();
    LiveData<Boolean> getIsProcessing();
    TableStatistic getStatistic();
    LiveData<Integer> getTableId();
    void newGame(BaseActivity activity);
    void pauseGame();
    void restart(BaseActivity activity);
    void resumeGame();
    void setTableId(int tableId);
    void shareConfiguration(BaseActivity activity);
    void shareResult(BaseActivity activity);
    void showCurrentLeaderboard(BaseActivity activity);
    void startGame(BaseActivity activity, GameConfiguration config, IGameConfigurationCallback callback);

    interface IGameConfigurationCallback {
        void onConfigurationInvalid();
    }
}
