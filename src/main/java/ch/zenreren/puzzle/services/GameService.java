/*
 * Keeps the player's hint count and sends statistic reads and writes to a database on background
 * threads. The hint count is cached in memory and loaded lazily from shared preferences on first
 * use. Every change is posted to a LiveData and written back, and all hint access locks one
 * monitor. Statistic operations run inside database transactions through AsyncService. Fields are
 * set by member injection rather than a constructor and must be in place before any method is
 * called.
 */
package ch.zenreren.puzzle.services;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.Statistic;
import ch.zenreren.puzzle.data.StatisticDatabase;

public abstract class GameService implements IGameService {
    protected static final String SETTINGS_HINTS_NAME = "hints";
    protected static final String SETTINGS_HINTS_KEY_AVAILABLE_HINTS = "availableHints";

    protected AsyncService mAsyncService;
    protected StatisticDatabase mStatisticDatabase;
    protected GameApplication mContext;

    /**
     * Holds -1 until initializeHints first posts the loaded count. postValue delivers on the main
     * thread, so observers may see only the latest of several quick changes.
     */
    private MutableLiveData<Integer> mAvailableHints = new MutableLiveData<>(-1);
    /**
     * -1 means not yet loaded from preferences; any negative value triggers a reload on the next
     * access.
     */
    private int mHints = -1;
    protected final Object mHintMonitor = new Object();

    public void decreaseHints() {
        synchronized (mHintMonitor) {
            initializeHints();

            // Floors at zero: with 0 hints the count stays 0 but is still posted and saved.
            if (mHints > 0) {
                --mHints;
                mAvailableHints.postValue(mHints);
            } else {
                mHints = 0;
                mAvailableHints.postValue(mHints);
            }

            saveHints();
        }
    }

    public int getHints() {
        synchronized (mHintMonitor) {
            initializeHints();

            return mHints;
        }
    }

    public LiveData<Integer> getHintsLiveData() {
        synchronized (mHintMonitor) {
            initializeHints();

            return mAvailableHints;
        }
    }

    public void increaseHints(int amount) {
        synchronized (mHintMonitor) {
            initializeHints();
            mHints += amount;
            mAvailableHints.postValue(mHints);

            saveHints();
        }
    }

    protected void initializeHints() {
        synchronized (mHintMonitor) {
            if (mHints >= 0) {
                return;
            }

            // Falls back to 10 when nothing is stored yet.
            mHints = mContext
                    .getSharedPreferences(SETTINGS_HINTS_NAME, Context.MODE_PRIVATE)
                    .getInt(SETTINGS_HINTS_KEY_AVAILABLE_HINTS, 10);

            // A stored -3 becomes 0 here, and the clamped value is then saved back.
            if (mHints < 0) mHints = 0;

            mAvailableHints.postValue(mHints);

            saveHints();
        }
    }

    @Override
    public void loadStatistic(int tableId, ResultCallback<Statistic> callback) {
        mAsyncService.execute(() ->
                {
                    // The query runs inside a transaction on a pool thread; AsyncService posts the
                    // loaded Statistic to the callback on the main thread.
                    return mStatisticDatabase.runInTransaction(() ->
                            mStatisticDatabase
                                    .statisticDao()
                                    .loadByTableId(tableId));
                }, callback);
    }

    protected void saveHints() {
        synchronized (mHintMonitor) {
            mContext
                    .getSharedPreferences(SETTINGS_HINTS_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putInt(SETTINGS_HINTS_KEY_AVAILABLE_HINTS, mHints)
                    .apply();
        }
    }

    public void setHints(int hints) {
        synchronized (mHintMonitor) {
            initializeHints();

            // No range check: setHints(-3) saves -3. Because the cache is then negative, the next
            // access reloads it, clamps it to 0 and saves 0.
            mHints = hints;
            mAvailableHints.postValue(hints);

            saveHints();
        }
    }

    @Override
    public void updateHighScore(int tableId, long newHighscore) {
        final Runnable runnable;
        // The comparison direction is chosen on the calling thread, before the task is queued.
        if (getHighScoreMoreIsBetter()) {
            runnable = () -> mStatisticDatabase
                    .statisticDao()
                    .updateHighScoreMoreBetter(
                            tableId, newHighscore);
        } else {
            runnable = () -> mStatisticDatabase
                    .statisticDao()
                    .updateHighScoreLessBetter(
                            tableId, newHighscore);
        }

        // No callback is passed, so callers are not told when the write finishes.
        mAsyncService.execute(() -> mStatisticDatabase.runInTransaction(runnable));
    }

    @Override
    public void updateStatistic(
            int tableId, int countMoves, long solveTime, int points) {

        mAsyncService.execute(
                () ->
                        mStatisticDatabase.runInTransaction(
                                () ->
                                        mStatisticDatabase
                                                .statisticDao()
                                                .update(tableId, countMoves, solveTime, points)));
    }
}
