/*
 * Turns a finished game or a bare game configuration into share text and hands it to the
 * platform's send chooser, and turns a share code string back into a game configuration through
 * ShareCode. The public share overloads both go through shareGame. It chooses result text when
 * time, moves and points are all non-null, and configuration text otherwise. It then calls the
 * logFirebase hook and finally shareText. Subclasses can override the protected hooks. The Lazy
 * service fields are filled by member injection after construction, so the result path needs
 * injection to have run first.
 */
package ch.zenreren.puzzle.services;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.text.DurationFormatter;

import java.text.ParseException;

import javax.inject.Inject;

import dagger.Lazy;

public abstract class SocialService {
    protected final GameApplication mContext;

    /**
     * Set by the members injector, not the constructor. They stay null until injection runs, and
     * each get() resolves its service on first use.
     */
    @Inject protected Lazy<FirebaseService>           mFirebaseService;
    @Inject protected Lazy<GameService>               mGameService;

    public SocialService(GameApplication context) {
        this.mContext = context;
    }

    protected String getGameSubPath() {
        return null;
    }

    /**
     * The POINTS statistic selects the points templates, and any other type selects the
     * time-and-moves templates. Table ids 1 to 5 choose a named size, and any other id, for
     * example 0 or 6, falls to the custom wording.
     */
    protected String getResultText(StatisticType type, GameConfiguration gameConfiguration, long timeMillis, int moves, int points, String url) {
        String text;
        String appName = mContext.getString(R.string.app_name);
        String gameName;
        String time = new DurationFormatter(mContext).formatDurationFromMillis(timeMillis);

        if (type == StatisticType.POINTS) {
            text = mContext.getString(R.string.text_share_points);
            // Although default is written first, a switch only takes it when no case label
            // matches.
            switch (gameConfiguration.mTableId) {
                default :                               gameName = mContext.getString(R.string.text_share_points_custom); break;
                case 1 :      gameName = mContext.getString(R.string.text_share_points_mini); break;
                case 2 :     gameName = mContext.getString(R.string.text_share_points_small); break;
                case 3 :    gameName = mContext.getString(R.string.text_share_points_medium); break;
                case 4 :     gameName = mContext.getString(R.string.text_share_points_large); break;
                case 5 :   gameName = mContext.getString(R.string.text_share_points_massive); break;
            }
        } else {
            text = mContext.getString(R.string.text_share_time_and_moves);
            switch (gameConfiguration.mTableId) {
                default :                               gameName = mContext.getString(R.string.text_share_time_and_moves_custom); break;
                case 1 :      gameName = mContext.getString(R.string.text_share_time_and_moves_mini); break;
                case 2 :     gameName = mContext.getString(R.string.text_share_time_and_moves_small); break;
                case 3 :    gameName = mContext.getString(R.string.text_share_time_and_moves_medium); break;
                case 4 :     gameName = mContext.getString(R.string.text_share_time_and_moves_large); break;
                case 5 :   gameName = mContext.getString(R.string.text_share_time_and_moves_massive); break;
            }
        }

        // The string resources must take their arguments in this order: app name, game name,
        // formatted time, moves, points, store link.
        return String.format(text, appName, gameName, time, moves, points, url);
    }

    /**
     * Formats in two levels. The size-specific details template receives the app name first, and
     * the outer template then receives the finished details and the store link.
     */
    protected String getShareText(GameConfiguration gameConfiguration, String url) {
        String text = mContext.getString(R.string.text_share_game_configuration);
        String details;
        String appName = mContext.getString(R.string.app_name);

        switch (gameConfiguration.mTableId) {
            default :                               details = mContext.getString(R.string.text_share_game_configuration_custom); break;
            case 1 :      details = mContext.getString(R.string.text_share_game_configuration_mini); break;
            case 2 :     details = mContext.getString(R.string.text_share_game_configuration_small); break;
            case 3 :    details = mContext.getString(R.string.text_share_game_configuration_medium); break;
            case 4 :     details = mContext.getString(R.string.text_share_game_configuration_large); break;
            case 5 :   details = mContext.getString(R.string.text_share_game_configuration_massive); break;
        }

        // Insert content
        details = String.format(details, appName);
        return String.format(text, details, url);
    }

    protected void logFirebase(FirebaseShareType type) {
    }

    /**
     * Hook that lets a subclass change how an already parsed ShareCode becomes a configuration.
     * The base class delegates to GameConfiguration.
     */
    protected GameConfiguration parseGameConfiguration(ShareCode code) throws ParseException {
        return GameConfiguration.parseGameConfiguration(code);
    }

    /**
     * Null or empty input returns null instead of reaching ShareCode.parseCode, which throws
     * NullPointerException for that case. A malformed non-empty code still propagates its
     * ParseException.
     */
    public GameConfiguration parseGameConfiguration(String code) throws ParseException {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        ShareCode shareCode = ShareCode.parseCode(code);
        if (shareCode == null) {
            return null;
        }

        return parseGameConfiguration(shareCode);
    }

    /**
     * Passes nulls for the result values, so shareGame treats this as a configuration share.
     */
    public void share(Activity activity, GameConfiguration gameConfiguration) {
        shareGame(activity, gameConfiguration, null, null, null);
    }

    /**
     * The primitive arguments are autoboxed and can never be null, so this overload always
     * produces a result share.
     */
    public void share(Activity activity, GameConfiguration gameConfiguration, long timeMillis, int moves, int points) {
        shareGame(activity, gameConfiguration, timeMillis, moves, points);
    }

    protected void shareGame(Activity activity, GameConfiguration gameConfiguration, Long timeMillis, Integer moves, Integer points) {
        // %1s is a string with minimum width 1, so the package name is inserted in full.
        String url = String.format("https://play.google.com/store/apps/details?id=%1s", activity.getPackageName());
        // Counts as a result share only when time, moves and points are present. The
        // configuration-only overload passes nulls.
        boolean isResult = timeMillis != null && moves != null && points != null;
        FirebaseShareType type = FirebaseShareType.GAME_CONFIGURATION;

        final String shareText;
        String subject = mContext.getString(R.string.app_name);
        if (isResult) {
            // Resolving the lazy service here means GameService is only needed when a result is
            // shared. It fails if injection has not run.
            GameService gameService  = mGameService.get();
            StatisticType highScoreType = gameService.getHighScoreType();
            shareText = getResultText(highScoreType, gameConfiguration, timeMillis, moves, points, url);
            type = FirebaseShareType.RESULT;
        } else {
            shareText = getShareText(gameConfiguration, url);
        }
        // Logging happens before the chooser opens. In the base class the hook does nothing.
        logFirebase(type);
        shareText(activity, mContext.getString(R.string.title_share_application), subject, shareText);
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser carrying the given title. NO_HISTORY
     * together with MULTIPLE_TASK keeps the launched share target out of the history stack and
     * lets it run in its own task.
     */
    public void shareText(Activity activity, String title, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Each constant carries the short key that getType returns for log entries.
     */
    protected enum FirebaseShareType {
        APP("app"), RESULT("result"), GAME_CONFIGURATION("gameconfig"),
        ;

        private final String mType;

        FirebaseShareType(String type) {
            this.mType = type;
        }

        public String getType() {
            return mType;
        }
    }
}
