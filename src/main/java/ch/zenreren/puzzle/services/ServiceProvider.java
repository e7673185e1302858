/*
 * Holds the app's services in static fields and returns them through static getters, so any code
 * can reach them without passing references. This class only assigns the context. Every other
 * getter returns whatever its field currently holds, which is null until something assigns it, and
 * callers such as BillingService check for that.
 */
package ch.zenreren.puzzle.services;

import android.util.Log;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticDatabase;

public class ServiceProvider {
	protected static final String LOG_NAME = "ServiceProvider";

	protected static GameApplication mContext;
	protected static AdService mAdService;
	protected static IGameService mGameService;
	protected static SocialService mSocialService;
	protected static MarketService mMarketService;
	protected static AsyncService mAsyncService;
	protected static FirebaseService mFireBaseService;
	protected static StatisticDatabase mStatisticDatabase;
	protected static PlayGamesService mPlayGamesService;
	protected static BillingService mBillingService;
	protected static StaticDataCreator mStaticDataCreator;

	/**
	 * Stores the context only and creates no service, so calling it leaves every getter's result
	 * unchanged.
	 */
	public static void initialize(GameApplication context) {
		mContext = context;
	}

	public static AdService getAdService() {
		return mAdService;
	}

	public static SocialService getSocialService() {
		return mSocialService;
	}

	public static MarketService getMarketService() {
		return mMarketService;
	}

	public static AsyncService getAsyncService() {
		return mAsyncService;
	}

	public static FirebaseService getFireBaseService() {
		return mFireBaseService;
	}

	/**
	 * Logs a warning on each call while the database is null, but still returns null, so callers
	 * must handle that case.
	 */
	public static StatisticDatabase getStatisticDatabase() {
		if (mStatisticDatabase == null)
			Log.w(LOG_NAME,
				"There is no statistic database initialized. If you want to use it, add a custom ServiceProvider, overwriting this one, and initialize the " +
					"statistic database in the overwriting initialize method.");
		return mStatisticDatabase;
	}

	public static PlayGamesService getPlayGamesService() {
		return mPlayGamesService;
	}

	public static IGameService getGameService() {
		return mGameService;
	}

	public static BillingService getBillingService() {
		return mBillingService;
	}

	public static StaticDataCreator getStaticDataCreator() {
		return mStaticDataCreator;
	}
}
