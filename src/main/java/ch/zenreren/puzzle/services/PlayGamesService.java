/*
 * Connects the game to Google Play Games: it signs the player in, silently or through the sign-in
 * screen, mirrors the connected state into LiveData, and sends finished-game results to
 * achievements and leaderboards. The constructor queues initialize on the async service.
 * initialize reads the web client id, checks whether the manifest metadata holds a Play Games app
 * id, and loads the stored auto-sign-in flag. The achievement, leaderboard and auto-connect calls
 * return early until that check marks the app as a Play application. After a successful sign-in,
 * through autoConnect or signedInResult, the server auth code goes to FirebaseService and
 * leaderboard high scores are copied back into GameService.
 */
package ch.zenreren.puzzle.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.data.Achievement;
import ch.zenreren.puzzle.data.Leaderboard;
import ch.zenreren.puzzle.data.PlayGamesRepository;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.view.BaseActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

import java.util.Collection;

import dagger.Lazy;

public class PlayGamesService extends InitializableService {
  protected static final String LOG_NAME = "PlayGamesService";
  protected static final String PACKAGE_NAME_PLAY_GAMES = "com.google.android.play.games";
  /**
   * Thirty seconds in milliseconds, compared against System.currentTimeMillis() in autoConnect.
   */
  protected static final long SIGN_IN_CHECK_DELAY = 30_000L;
  protected static final String SETTINGS_NAME = "PlayServices";
  /**
   * Boolean key inside the SETTINGS_NAME preferences; when it is absent, initialize reads true.
   */
  protected static final String SETTINGS_KEY_AUTO_SIGN_IN = "autoSignIn";

  /**
   * Request code for the sign-in screen that connect starts; the result intent that comes back is
   * what signedInResult and getSignedInMessage read.
   */
  public static final int SIGN_IN_RESULT = 8979;

  /**
   * The three Lazy fields are assigned by PlayGamesService_MembersInjector after the constructor
   * returns, so the constructor and initialize must not use them.
   */
  protected Lazy<FirebaseService> mFirebaseService;

  protected Lazy<GameService> mGameService;

  protected Lazy<PlayGamesRepository> mRepository;

  /**
   * Starts at false and changes only through postValue in updateConnected.
   */
  protected MutableLiveData<Boolean> mIsConnected = new MutableLiveData<>(false);
  /**
   * Mirrors the persisted auto-sign-in flag; written by initialize and setAutoConnect.
   */
  protected boolean mIsAutoConnect;
  /**
   * Written by initialize on the async thread, so it reads false until initialize has finished.
   */
  private volatile boolean mIsPlayApplication;
  /**
   * Time of the last sign-in attempt in milliseconds; 0 at start, so the first autoConnect is
   * never throttled.
   */
  protected volatile long mLastSignInCheck;
  /**
   * When this is null or empty, createSignInClient asks for no server auth code.
   */
  protected volatile String mWebClientId;

  public PlayGamesService(GameApplication app, AsyncService asyncService) {
    super(app, asyncService);
    // Initialization runs off the calling thread, so early calls may still see the default flags.
    mAsyncService.execute(this::initialize);
  }

  public synchronized void autoConnect(BaseActivity activity) {
    autoConnect(activity, null);
  }

  /**
   * Runs onConnected only after a cached unexpired account or a successful silent sign-in. It
   * skips when auto-connect is off or a check ran within the last 30 seconds.
   */
  public synchronized void autoConnect(BaseActivity activity, Runnable onConnected) {
    if (!isAutoConnect()) {
      return;
    }

    // Silent sign-in is attempted at most once per SIGN_IN_CHECK_DELAY
    if (mLastSignInCheck >= (System.currentTimeMillis() - SIGN_IN_CHECK_DELAY)) {
      return;
    }
    // The time is stamped before the attempt, so a failed attempt is throttled as well.
    mLastSignInCheck = System.currentTimeMillis();

    if (getLastSignedInAccount(activity) != null) {
      updateConnected();
      if (onConnected != null) {
        onConnected.run();
      }
      return;
    }

    var signInClient = createSignInClient(activity);

    var silentSignIn = signInClient.silentSignIn();
    // The listeners are bound to the activity, so the Task API drops them when that activity
    // stops.
    silentSignIn.addOnSuccessListener(activity, account -> {
      updateConnected();
      setViewForPopups(activity, account);
      if (onConnected != null) {
        onConnected.run();
      }
      mFirebaseService.get().authenticateWithPlayGames(account.getServerAuthCode());
      reloadHighScore(activity);

    });
    // A cancelled silent sign-in turns auto-connect off and stores that, so later autoConnect
    // calls return at once until connect turns it back on.
    silentSignIn.addOnCanceledListener(activity, () -> {
      setAutoConnect(false);
      updateConnected();
    });
    // On failure it falls back to the interactive sign-in screen.
    silentSignIn.addOnFailureListener(activity, e -> {
      updateConnected();
      Log.i(LOG_NAME, "Could not log in silently:", e);
      connect(activity);
    });
  }

  /**
   * Turns auto-connect on even when a cached account already exists; otherwise it starts the
   * sign-in screen, whose result comes back to the activity with SIGN_IN_RESULT.
   */
  public synchronized void connect(BaseActivity activity) {
    mLastSignInCheck = System.currentTimeMillis();
    setAutoConnect(true);
    updateConnected();
    if (isConnected()) {
      return;
    }

    var signInClient = createSignInClient(activity);
    var signInIntent = signInClient.getSignInIntent();
    activity.startActivityForResult(signInIntent, SIGN_IN_RESULT);
  }

  /**
   * Starts from the default games options and asks for a server auth code only when a web client
   * id is set; that code is what gets passed to FirebaseService.
   */
  protected synchronized GoogleSignInClient createSignInClient(Activity activity) {
    var options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
    if (!TextUtils.isEmpty(mWebClientId)) {
      options.requestServerAuthCode(mWebClientId);
    }
    return GoogleSignIn.getClient(activity, options.build());
  }

  public synchronized void disconnect() {
    disconnect(null);
  }

  /**
   * Uses the application context, so no activity is needed. onSignOut runs only if the sign-out
   * task succeeds.
   */
  public synchronized void disconnect(Runnable onSignOut) {
    setAutoConnect(false);
    var signOut = GoogleSignIn.getClient(mContext, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
        .signOut();
    updateConnected();
    if (onSignOut != null) {
      signOut.addOnSuccessListener(result -> onSignOut.run());
    }
  }

  public LiveData<Boolean> getIsConnected() {
    return mIsConnected;
  }

  /**
   * Returns null both when no account is cached and when it has expired. Each non-null return also
   * re-binds the popup view to this activity.
   */
  protected synchronized GoogleSignInAccount getLastSignedInAccount(BaseActivity activity) {
    GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
    if (lastSignedInAccount != null && !lastSignedInAccount.isExpired()) {
      setViewForPopups(activity, lastSignedInAccount);
      return lastSignedInAccount;
    }

    return null;
  }

  /**
   * Returns the status message of the sign-in result, or null when the intent yields no result.
   */
  public synchronized String getSignedInMessage(Intent intent) {
    var result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
    if (result != null) {
      return result.getStatus().getStatusMessage();
    } else {
      return null;
    }
  }

  /**
   * Adds count steps to an incremental achievement; it does nothing when this is not a Play
   * application or there is no unexpired account.
   */
  protected synchronized void incrementAchievement(BaseActivity activity, String achievementId,
      int count) {
    if (!isPlayApplication()) {
      return;
    }

    GoogleSignInAccount account = getLastSignedInAccount(activity);
    if (account == null) {
      return;
    }
    Games.getAchievementsClient(activity, account)
        .increment(achievementId, count);
  }

  @Override
  protected synchronized boolean initialize() {
    mWebClientId = mContext.getString(R.string.default_web_client_id);

    ApplicationInfo appInfo;
    try {
      appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
          PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      Log.w(LOG_NAME, "ApplicationInfo not found", e);
      appInfo = null;
    }
    if (appInfo == null) {
      mIsPlayApplication = false;
      return super.initialize();
    }

    Bundle bundle = appInfo.metaData;
    if (bundle == null) {
      mIsPlayApplication = false;
      return super.initialize();
    }

    String appId = bundle.getString("com.google.android.gms.games.APP_ID");
    // A non-empty Play Games app id in the manifest metadata is what makes this a Play
    // application.
    mIsPlayApplication = !TextUtils.isEmpty(appId);
    mIsAutoConnect = mContext.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)
        .getBoolean(SETTINGS_KEY_AUTO_SIGN_IN, true);

    return super.initialize();
  }

  public synchronized boolean isAutoConnect() {
    if (!isPlayApplication()) {
      return false;
    }
    return mIsAutoConnect;
  }

  /**
   * Only checks that a cached account exists; unlike getLastSignedInAccount, it ignores expiry.
   */
  public synchronized boolean isConnected() {
    return GoogleSignIn.getLastSignedInAccount(mContext) != null;
  }

  public synchronized boolean isPlayApplication() {
    return mIsPlayApplication;
  }

  /**
   * Copies the player's stored leaderboard score into GameService for tableId. The copy happens
   * asynchronously when the task succeeds; failures are only logged.
   */
  public synchronized void loadHighScore(BaseActivity activity, int tableId,
      String playLeaderboardId) {
    if (!isPlayApplication()) {
      return;
    }

    GoogleSignInAccount account = getLastSignedInAccount(activity);
    if (account == null) {
      return;
    }
    Games.getLeaderboardsClient(activity, account)
        .loadCurrentPlayerLeaderboardScore(playLeaderboardId, 2, 0)
        .addOnFailureListener(e -> {
          Log.w(LOG_NAME,
              String.format("Could not restore high score from leaderboard %s: %s", playLeaderboardId, e));
        })
        .addOnSuccessListener(score -> {
          if (score != null && score.get() != null) {
            long scoreValue = score.get().getRawScore();
            // Only a positive raw score reaches updateHighScore.
            if (scoreValue <= 0) {
              return;
            }
            mGameService.get()
                .updateHighScore(tableId, scoreValue);
          }
        });
  }

  /**
   * Not synchronized itself, so each loadHighScore call takes the lock separately. Returns early
   * when GameService has no high-score type.
   */
  public void reloadHighScore(BaseActivity activity) {
    StatisticType statisticType = mGameService.get().getHighScoreType();
    if (statisticType == null) {
      return;
    }

    Log.d(LOG_NAME, "Reloading highscores from Google Play Games");

    var leaderboards = mRepository.get()
        .getLeaderboards(statisticType);
    for (Leaderboard leaderboard : leaderboards) {
      loadHighScore(activity,
          leaderboard.getTableId(),
          leaderboard.getPlayId());
    }

    Log.i(LOG_NAME, "Highscores from Google Play Games reloaded");
  }

  /**
   * Writes the preference only when the value changes; apply() saves it in the background.
   */
  public synchronized void setAutoConnect(boolean isAutoConnect) {
    var settings = mContext.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    if (mIsAutoConnect == isAutoConnect) {
      return;
    }
    mIsAutoConnect = isAutoConnect;

    var editor = settings.edit();
    editor.putBoolean(SETTINGS_KEY_AUTO_SIGN_IN, isAutoConnect);
    editor.apply();
  }

  /**
   * Popups are only redirected when the activity supplies a view for them.
   */
  protected synchronized void setViewForPopups(BaseActivity activity, GoogleSignInAccount account) {
    var popupView = activity.getPlayPopupView();
    if (popupView != null) {
      Games.getGamesClient(activity, account)
          .setViewForPopups(popupView);
    }
  }

  public synchronized void showAchievements(BaseActivity activity) {
    if (!isPlayApplication()) {
      return;
    }

    GoogleSignInAccount account = getLastSignedInAccount(activity);
    if (account == null) {
      return;
    }

    Games.getAchievementsClient(activity, account)
        .getAchievementsIntent()
        .addOnSuccessListener(intent -> {
          activity.startActivityForResult(intent, 0);
        });
  }


  /**
   * Opens the single leaderboard of this table. It falls back to the list of all leaderboards when
   * the table has zero or several, or when the one found has an empty Play id.
   */
  public void showCurrentLeaderboard(BaseActivity activity, int tableId) {
    if (!isPlayApplication()) {
      return;
    }

    Collection<Leaderboard> leaderboards = mRepository.get().getLeaderboards(tableId);
    if (leaderboards == null) {
      return;
    }

    // Example: two leaderboards for the table give null here, so showLeaderboards runs.
    var currentLeaderboard = leaderboards.size() == 1 ? leaderboards.iterator().next(): null;
    String playLeaderboardId;
    if (currentLeaderboard == null ||
        TextUtils.isEmpty((playLeaderboardId = currentLeaderboard.getPlayId()))) {
      showLeaderboards(activity);
      return;
    }

    showLeaderboard(activity, playLeaderboardId);
  }

  public synchronized void showLeaderboard(BaseActivity activity, String leaderboardId) {
    if (!isPlayApplication()) {
      return;
    }

    GoogleSignInAccount account = getLastSignedInAccount(activity);
    if (account == null) {
      return;
    }

    Games.getLeaderboardsClient(activity, account)
        .getLeaderboardIntent(leaderboardId)
        .addOnSuccessListener(intent -> {
          activity.startActivityForResult(intent, 0);
        });
  }

  public synchronized void showLeaderboards(BaseActivity activity) {
    if (!isPlayApplication()) {
      return;
    }

    GoogleSignInAccount account = getLastSignedInAccount(activity);
    if (account == null) {
      return;
    }
    Games.getLeaderboardsClient(activity, account)
        .getAllLeaderboardsIntent()
        .addOnSuccessListener(intent -> {
          activity.startActivityForResult(intent, 0);
        });
  }

  /**
   * Returns true on success, after binding popups, authenticating Firebase and reloading high
   * scores; any other result turns auto-connect off.
   */
  public synchronized boolean signedInResult(BaseActivity activity, Intent intent) {
    var result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
    updateConnected();
    if (result != null && result.isSuccess()) {
      var account = result.getSignInAccount();
      setViewForPopups(activity, account);
      mFirebaseService.get().authenticateWithPlayGames(account.getServerAuthCode());
      reloadHighScore(activity);
      return true;
    } else {
      setAutoConnect(false);
      return false;
    }
  }

  public synchronized void submitLeaderboardScore(BaseActivity activity, String leaderboardId,
      long score) {
    if (!isPlayApplication()) {
      return;
    }

    GoogleSignInAccount account = getLastSignedInAccount(activity);
    if (account == null) {
      return;
    }

    Games.getLeaderboardsClient(activity, account)
        .submitScore(leaderboardId, score);
  }

  protected synchronized void unlockAchievement(BaseActivity activity, String achievementId) {
    if (!isPlayApplication()) {
      return;
    }

    GoogleSignInAccount account = getLastSignedInAccount(activity);
    if (account == null) {
      return;
    }

    Games.getAchievementsClient(activity, account)
        .unlock(achievementId);
  }

  /**
   * Runs on the async service. Incremental achievements are increased by the game's amount;
   * one-shot achievements unlock when the threshold is met. Example: a MOVES threshold of 50 with
   * 42 moves unlocks, and a POINTS threshold of 1000 with 900 points does not.
   */
  public void updateAchievements(BaseActivity activity, int tableId, int moves, long time,
      int points) {
    if (!isPlayApplication()) {
      return;
    }

    mAsyncService.execute(() -> {
      Collection<Achievement> achievements = mRepository.get().getAchievements(tableId);
      if (achievements == null) {
        return;
      }

      for (Achievement achievement : achievements) {
        switch (achievement.getType()) {
          case MOVES:
            if (achievement.isIncremental()) {
              incrementAchievement(activity, achievement.getPlayId(), moves);
              break;
            }

            if (moves <= achievement.getValue()) {
              unlockAchievement(activity, achievement.getPlayId());
            }
            break;
          case TIME:
            if (achievement.isIncremental()) {
              // time is divided by 1000 and truncated, so 65,432 becomes 65.
              incrementAchievement(activity, achievement.getPlayId(), (int) (time / 1000));
              break;
            }

            if (time <= achievement.getValue()) {
              unlockAchievement(activity, achievement.getPlayId());
            }
            break;
          case POINTS:
            if (achievement.isIncremental()) {
              incrementAchievement(activity, achievement.getPlayId(), points);
              break;
            }

            if (points >= achievement.getValue()) {
              unlockAchievement(activity, achievement.getPlayId());
            }
            break;
          case GAMES:
            if (achievement.isIncremental()) {
              // Each game adds the achievement's own value; the one-shot GAMES achievement unlocks
              // on every finished game without a threshold.
              incrementAchievement(activity, achievement.getPlayId(), achievement.getValue());
              break;
            }

            unlockAchievement(activity, achievement.getPlayId());
            break;
        }
      }
    });
  }

  /**
   * postValue lets this run on background threads; observers get the value later on the main
   * thread.
   */
  protected synchronized void updateConnected() {
    mIsConnected.postValue(isConnected());
  }

  /**
   * Submits moves, time or points to each leaderboard of the table on the async service; any other
   * leaderboard type submits nothing.
   */
  public void updateLeaderboards(BaseActivity activity, int tableId, int moves, long time,
      int points) {
    if (!isPlayApplication()) {
      return;
    }

    mAsyncService.execute(() -> {
      Collection<Leaderboard> leaderboards = mRepository.get().getLeaderboards(tableId);
      for (Leaderboard leaderboard : leaderboards) {
        switch (leaderboard.getType()) {
          case MOVES:
            submitLeaderboardScore(activity, leaderboard.getPlayId(), moves);
            break;
          case TIME:
            submitLeaderboardScore(activity, leaderboard.getPlayId(), time);
            break;
          case POINTS:
            submitLeaderboardScore(activity, leaderboard.getPlayId(), points);
            break;
        }
      }
    });
  }

  public void updateScores(BaseActivity activity, int tableId, int moves, long time, int points) {
    // Games with zero or negative moves or time are dropped before anything is reported.
    if (moves <= 0 || time <= 0) {
      return;
    }

    if (!isPlayApplication()) {
      return;
    }

    updateAchievements(activity, tableId, moves, time, points);
    updateLeaderboards(activity, tableId, moves, time, points);
  }
}
