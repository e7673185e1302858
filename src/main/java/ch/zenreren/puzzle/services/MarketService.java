package ch.zenreren.puzzle.services;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;

/**
 * Opens store pages and keeps the ask-to-rate counter.
 */
public class MarketService {
	public static final String BUILD_TYPE_SAMSUNG = "samsung";

	public static final String PLAY_STORE_ALL_GAMES_INTENT_URL = "market://search?q=pub:\"Alex+Sample\"";
	private static final String PLAY_STORE_ALL_GAMES_BROWSER_URL =
		"http://play.google.com/store/apps/developer?id=Alex+Sample";

	private static final String PLAY_STORE_MARKET_INTENT_URL = "market://details?id=%1$s";
	private static final String PLAY_STORE_MARKET_BROWSER_URL =
		"http://play.google.com/store/apps/details?id=%1$s";

	/**
	 * Format strings that take the package name as %1$s.
	 */
	private final String ORIGIN_STORE_MARKET_INTENT_URL;

	private final String ORIGIN_STORE_MARKET_BROWSER_URL;

	protected static final String
		SETTINGS_RATING_NAME = "Rating",
		SETTINGS_RATING_KEY_COUNTER = "askCount",
		SETTINGS_RATING_KEY_DOASK = "doAsk";

	protected final GameApplication mContext;
	protected final boolean mIsRatingEnabled;

	public MarketService(GameApplication context) {
		super();
		mContext = context;
		// Rating prompts only work in the main process. In other processes every rating method
		// does nothing.
		mIsRatingEnabled = context.isMainProcess();
		ORIGIN_STORE_MARKET_INTENT_URL = PLAY_STORE_MARKET_INTENT_URL;
		ORIGIN_STORE_MARKET_BROWSER_URL = PLAY_STORE_MARKET_BROWSER_URL;
	}

	/**
	 * Determine whether the user should be asked to rate the application
	 *
	 * @return true if the user should be asked to rate, false if not
	 */
	public boolean askToRate() {
		if (!mIsRatingEnabled)
			return false;
		SharedPreferences settings = mContext.getSharedPreferences(
			SETTINGS_RATING_NAME, Context.MODE_PRIVATE);
		boolean doAsk = settings.getBoolean(SETTINGS_RATING_KEY_DOASK, true);
		if (!doAsk)
			return false;
		// The counter starts from the resource value and drops by one on every call. With a value
		// of 3, the first three calls return false and the fourth returns true (count -1). Later
		// calls keep returning true until disableAskToRate.
		int counter = settings.getInt(
			SETTINGS_RATING_KEY_COUNTER,
			mContext.getResources().getInteger(R.integer.ask_to_rate_counter));
		counter--;
		Editor editor = settings.edit();
		editor.putBoolean(SETTINGS_RATING_KEY_DOASK, true);
		editor.putInt(SETTINGS_RATING_KEY_COUNTER, counter);
		// commit() writes synchronously, so the counter survives an immediate process exit.
		editor.commit();
		return counter < 0;
	}

	/**
	 * Disables any future requests for asking the user to rate the app.
	 */
	public void disableAskToRate() {
		if (!mIsRatingEnabled)
			return;
		SharedPreferences settings = mContext.getSharedPreferences(
			SETTINGS_RATING_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(SETTINGS_RATING_KEY_DOASK, false);
		editor.commit();
	}

	/**
	 * Resets a disabled state, so the user will be asked to rate again.
	 */
	public void resetAskToRate() {
		if (!mIsRatingEnabled)
			return;
		SharedPreferences settings = mContext.getSharedPreferences(
			SETTINGS_RATING_NAME, Context.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putBoolean(SETTINGS_RATING_KEY_DOASK, true);
		// Restores the starting counter, so the full countdown repeats.
		editor.putInt(SETTINGS_RATING_KEY_COUNTER, mContext.getResources()
			.getInteger(R.integer.ask_to_rate_counter));
		editor.commit();
	}

	/**
	 * Web address of this app's store page, built from the application package name.
	 */
	public String getMarketBrowserUrl() {
		return String.format(ORIGIN_STORE_MARKET_BROWSER_URL,
			mContext.getApplicationContext().getPackageName());
	}

	/**
	 * Open the Google Play market with all games of the developer.
	 */
	public void showAllApps(Activity activity) {
		Uri uri = Uri.parse(PLAY_STORE_ALL_GAMES_INTENT_URL);
		Intent browser = new Intent(Intent.ACTION_VIEW, uri);
		// The store opens in its own task, which is not kept in history.
		browser.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
			Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			activity.startActivity(browser);
		} catch (ActivityNotFoundException ex) {
			// URL without the market:// part works in a normal browser
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(String.format(PLAY_STORE_ALL_GAMES_BROWSER_URL,
					mContext.getApplicationContext().getPackageName()))));
		}
	}

	/**
	 * Open the Google Play market with our game in it.
	 */
	public void gotoMarket(Activity activity) {
		Uri uri = Uri.parse(String.format(ORIGIN_STORE_MARKET_INTENT_URL,
			mContext.getApplicationContext().getPackageName()));
		Intent browser = new Intent(Intent.ACTION_VIEW, uri);
		browser.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
			Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
			Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			activity.startActivity(browser);
		} catch (ActivityNotFoundException ex) {
			// URL without the market:// part works in a normal browser
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(String.format(ORIGIN_STORE_MARKET_BROWSER_URL,
					mContext.getApplicationContext().getPackageName()))));
		}
	}
}
