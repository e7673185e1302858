/*
 * Keeps the running statistics of one puzzle table (moves, elapsed time, points and best score)
 * and publishes points, high score and the show-high-score flag as LiveData. Time is measured in
 * spans: _start holds the start of the current span or null while stopped, and mTime collects
 * finished spans, so start, increaseMoves and stop must keep the two in step. clear, increaseMoves
 * and stop write the current values through GameService under mTableId, while load and
 * loadHighScore set mTableId and refill fields from GameService's stored statistic in a callback.
 * The Lazy services are set by TableStatistic_MembersInjector after construction, and any method
 * that reaches mGameService needs them set first.
 */
package ch.zenreren.puzzle.game;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.view.BaseActivity;

import dagger.Lazy;

public class TableStatistic
{
    // region Attributes

    protected final MutableLiveData<Boolean> mShowHighScore;

    protected final String LOG_NAME;

    protected final MutableLiveData<Integer> mPoints;
    /**
     * Each Lazy resolves its service on its first get(); while a field is still null, calling a
     * method that uses it throws.
     */
    protected Lazy<PlayGamesService> mPlayGamesService;
    protected Lazy<FirebaseService> mFirebaseService;
    protected Lazy<GameService> mGameService;


    /**
     * Best stored score for mTableId; a value of 0 or less counts as no score yet when less is
     * better (see isNewHighScore).
     */
    protected final MutableLiveData<Long> mHighScore;
    protected int mMoves;
    /**
     * Milliseconds of finished spans only; the span since _start is added by getTimeMillis,
     * increaseMoves and stop.
     */
    protected long mTime;
    /**
     * Epoch milliseconds when the current span began, or null while the timer is stopped;
     * isStarted reads this.
     */
    protected Long _start;
    protected int mTableId;

    // endregion

    // region Constructor

    public TableStatistic()
    {
        this.LOG_NAME = TableStatistic.class.getSimpleName();

        this.mMoves = 0;
        this.mTime = 0;

        // Points and high score are created empty and then set with setValue, so the constructor
        // must run on the main thread, unlike mShowHighScore which gets its value at creation.
        this.mPoints = new MutableLiveData<>();
        this.mHighScore = new MutableLiveData<>();
        this.mShowHighScore = new MutableLiveData<>(true);

        this._start = null;
        this.mPoints.setValue(0);
        this.mHighScore.setValue(0L);
    }

    // endregion

    // region Methods

    public synchronized void clear()
    {
        this.mMoves = 0;
        this.mTime = 0;
        this.mPoints.setValue(0);

        this._start = null;
        // Stores the zeroed moves, time and points for the current table; mHighScore is not reset.
        this.mGameService.get().updateStatistic(this.mTableId, 0, 0, 0);
        Log.d(this.LOG_NAME, "Cleared");
    }

    public synchronized LiveData<Long> getHighScore()
    {
        return this.mHighScore;
    }

    public synchronized int getMoves()
    {
        return this.mMoves;
    }

    public synchronized LiveData<Integer> getPoints()
    {
        return this.mPoints;
    }

    public LiveData<Boolean> getShowHighScore()
    {
        return this.mShowHighScore;
    }

    public synchronized long getTimeMillis()
    {
        long time = this.mTime;
        // Example: mTime 5000 and a span started 2000 ms ago gives 7000; when stopped only mTime
        // is returned.
        if (this._start != null)
            time += System.currentTimeMillis() - this._start;

        return time;
    }

    public synchronized long getValue(StatisticType type)
    {
        switch (type)
        {
            case TIME:
                return this.getTimeMillis();
            case POINTS:
                return this.getPoints().getValue();
            case MOVES:
                return this.getMoves();
            // A single game is counted as 1.
            case GAMES:
                Log.w(this.LOG_NAME, "Number of games are currently not managed by " + TableStatistic.class.getName());
                return 1;
            default:
                Log.w(this.LOG_NAME, String.format("Statistic type %s is unknown by %s",
                        type.toString(),
                        TableStatistic.class.getName()));
                return 0;
        }
    }

    public synchronized void increaseMoves()
    {
        // A move that earns no points.
        this.increaseMoves(0);
    }

    public synchronized void increaseMoves(int points)
    {
        // start() makes sure _start is set, so lastStart below is never null; on the first move
        // the added time is only the gap between the two clock reads.
        this.start();
        this.mMoves++;
        this.mPoints.setValue(this.mPoints.getValue() + points);
        // Add the time since the last start and restart the measurement
        long lastStart = this._start;
        // Example: span started at 10000, move at 13000, so mTime grows by 3000 and _start becomes
        // 13000, and that span is not counted again by a later stop or getTimeMillis.
        this._start = System.currentTimeMillis();
        this.mTime += this._start - lastStart;
        this.mGameService.get().updateStatistic(this.mTableId, this.mMoves, this.mTime, this.mPoints.getValue());
        Log.d(this.LOG_NAME, String.format("Moves increased (Moves: %d, Time (ms): %d, Points: %d)",
                this.mMoves,
                this.mTime,
                this.mPoints.getValue()));
    }

    public synchronized boolean isNewHighScore()
    {
        // The compared value is the statistic GameService names as high-score type, read via
        // getValue, so TIME includes a running span.
        long value = this.getValue(this.mGameService.get().getHighScoreType());

        // Example with less is better: stored 0, current 42 gives true since a non-positive stored
        // score counts as none; stored 30, current 42 gives false.
        if (this.mGameService.get().getHighScoreMoreIsBetter())
            // Current score is better
            return this.mHighScore.getValue() < value;
        else
            // Current score is better or first score (not positive)
            return this.mHighScore.getValue() > value || this.mHighScore.getValue() <= 0;
    }

    public synchronized boolean isStarted()
    {
        return this._start != null;
    }

    public void load(int tableId, Runnable nextAction)
    {
        // Only the id write is locked here; the callback takes the lock again whenever it runs.
        synchronized (this)
        {
            // Set before loading so that clear() inside the callback stores zeros under the new
            // id.
            this.mTableId = tableId;
        }

        // The high score is shown for every table except the custom one.
        this.mShowHighScore.setValue(tableId != StaticDataCreator.CUSTOM_TABLE_ID);
        this.mGameService.get().loadStatistic(tableId, statistic ->
        {
            synchronized (this)
            {
                // With nothing stored the fields are zeroed and the callback returns early, so
                // nextAction runs only after a statistic was loaded.
                if (statistic == null)
                {
                    this.clear();
                    return;
                }

                this.mMoves = statistic.moves;
                this.mTime = statistic.time;
                this.mPoints.setValue(statistic.points);
                this.mHighScore.setValue(statistic.highScore);

                Log.d(this.LOG_NAME, String.format("Statistic loaded (Moves: %d, Time (ms): %d, Points: %d, High score: %d)",
                        this.mMoves,
                        this.mTime,
                        this.mPoints.getValue(),
                        this.mHighScore.getValue()));
            }

            if (nextAction != null)
                nextAction.run();
        });
    }

    public void loadHighScore(int tableId, Runnable nextAction)
    {
        synchronized (this)
        {
            this.mTableId = tableId;
        }

        this.mShowHighScore.setValue(tableId != StaticDataCreator.CUSTOM_TABLE_ID);
        // Custom tables keep no high score: it is set to 0, the store is not queried and
        // nextAction is not run.
        if(tableId == StaticDataCreator.CUSTOM_TABLE_ID)
        {
            this.mHighScore.setValue(0L);
            return;
        }

        this.mGameService.get().loadStatistic(tableId, statistic ->
        {
            synchronized (this)
            {
                if (statistic == null)
                {
                    this.clear();
                    return;
                }

                // Only the high score is taken; moves, time and points keep their current values.
                this.mHighScore.setValue(statistic.highScore);

                Log.d(this.LOG_NAME, String.format("Statistic loaded high score: %d",
                        this.mHighScore.getValue()));
            }

            if (nextAction != null)
                nextAction.run();
        });
    }

    public synchronized void reset()
    {
        this.clear();
    }

    /**
     * Calling again while running keeps the earlier start time, so the span is neither lost nor
     * restarted.
     */
    public synchronized void start()
    {
        // Start if not yet started
        if (this._start == null)
        {
            this._start = System.currentTimeMillis();
            Log.d(this.LOG_NAME, "Time started");
        }
    }

    public synchronized void stop()
    {
        // Stop if started
        if (this._start != null)
        {
            // The running span is folded into mTime before _start is cleared, so getTimeMillis
            // then returns mTime alone.
            this.mTime += System.currentTimeMillis() - this._start;
            this._start = null;
            this.mGameService.get().updateStatistic(this.mTableId, this.mMoves, this.mTime, this.mPoints.getValue());
            Log.d(this.LOG_NAME, String.format("Time stopped (Moves: %d, Time (ms): %d, Points: %d)",
                    this.mMoves,
                    this.mTime,
                    this.mPoints.getValue()));
        }
    }

    public synchronized void updateHighScore(BaseActivity baseActivity)
    {
        long value = this.getValue(this.mGameService.get().getHighScoreType());

        // Only a better score, as judged by isNewHighScore, is stored and published; otherwise
        // nothing changes.
        if (this.isNewHighScore())
        {
            this.mGameService.get().updateHighScore(this.mTableId, value);
            this.mHighScore.setValue(value);
        }
    }

    // endregion
}
