package ch.zenreren.puzzle.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Wraps interstitial and banner ads. Mutable state, including the inner interstitial's fields, is
 * guarded by this instance's monitor.
 */
public class AdService {
	protected final String LOG_NAME = "AdService";

	protected static final String
		SETTINGS_ADS_NAME = "Ads",
		SETTINGS_ADS_KEY_REMOVE_ADS = "removeAds";

	protected static final String
		TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111",
		TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * Holds at most one interstitial at a time and keeps reloading it after a close or a failed
	 * load, until mStopLoading is set.
	 */
	protected class InterstitialAd extends AdListener {
		protected com.google.android.gms.ads.InterstitialAd mInterstitialAd;
		protected boolean mStopLoading = false;
		protected Runnable mCloseListener = null;

		protected InterstitialAd() {
			super();
			synchronized (AdService.this) {
				loadNewAd();
			}
		}

		/**
		 *
		 * @param listener the listener being called when an Ad is closed. A new Ad will already
		 * be starting to load.
		 */
		public void setCloseListener(Runnable listener) {
			synchronized (AdService.this) {
				mCloseListener = listener;
			}
		}

		@Override
		public void onAdClosed() {
			Runnable listener;
			// The listener runs outside the lock, so callback code never runs while this service's
			// monitor is held.
			synchronized (AdService.this) {
				Log.v(LOG_NAME, "Interstital Ad closed, loading new one");
				// The reload is queued before the listener runs, as the setCloseListener doc
				// promises.
				loadImmediately();
				if (mCloseListener == null)
					return;
				listener = mCloseListener;
			}
			listener.run();
		}

		@Override
		public void onAdFailedToLoad(int error) {
			Log.w(LOG_NAME, String.format("Ad loading failed with code %d", error));
			// A failed load retries after the same 500 ms delay that loadNewAd uses.
			loadNewAd();
		}

		protected void loadNewAd() {
			synchronized (AdService.this) {
				if (mStopLoading)
					return;
				new Handler(Looper.getMainLooper()).postDelayed(
					() -> loadImmediately(), 500);
			}
		}

		protected void loadImmediately() {
			synchronized (AdService.this) {
				if (mStopLoading)
					return;
				// Post the request to the main thread
				new Handler(Looper.getMainLooper()).post(
					() -> {
						requestNewInterstitial();
						// If no request started, because loading was stopped or creation threw,
						// try again after a delay.
						if (mInterstitialAd != null &&
							(
								mInterstitialAd.isLoading() ||
									mInterstitialAd.isLoaded()))
							return;
						Log.d(
							LOG_NAME,
							"Ad not loaded, trying again delayed");
						loadNewAd();
					});
			}
		}

		protected void requestNewInterstitial() {
			synchronized (AdService.this) {
				if (mStopLoading)
					return;
				// Keeps a single loading or ready ad. A new one is created only when there is none
				// or the previous one failed.
				if (mInterstitialAd != null &&
					(mInterstitialAd.isLoading() ||
						mInterstitialAd.isLoaded()))
					return;
				try {
					Log.v(LOG_NAME, "Loading new interstital Ad");
					mInterstitialAd =
						new com.google.android.gms.ads.InterstitialAd(
							mContext);
					mInterstitialAd.setAdUnitId(mAdId);
					mInterstitialAd.setAdListener(this);
					mInterstitialAd.loadAd(createAdRequest());
				} catch (OutOfMemoryError ex) {
					Log.e(LOG_NAME, "Out of memory while loading interstital Ad", ex);
				} catch (SecurityException ex) {
					Log.e(LOG_NAME, "Security exception while loading interstital Ad", ex);
				}
			}
		}

		public void showInterstitialAd() {
			com.google.android.gms.ads.InterstitialAd ad;
			synchronized (AdService.this) {
				if (mStopLoading)
					return;
				if (mInterstitialAd == null) {
					loadImmediately();
					return;
				}
				if (!mInterstitialAd.isLoaded()) {
					Log.d(LOG_NAME, "Interstital Ad cannot be displayed, as it is not loaded");
					return;
				}
				// The field is taken and cleared under the lock, so each loaded ad is shown at
				// most once. The next call sees null and starts a new load. show() runs outside
				// the lock.
				ad = mInterstitialAd;
				mInterstitialAd = null;
			}
			ad.show();
		}

		@Override
		protected void finalize() throws Throwable {
			synchronized (AdService.this) {
				// Stops every further load and retry scheduled by this object.
				mStopLoading = true;
			}
			super.finalize();
		}
	}

	protected boolean mShowAds = true;
	protected final GameApplication mContext;
	protected final String mAdId;
	protected final InterstitialAd mInterstitialAd;

	public AdService(GameApplication context) {
		super();
		mContext = context;
		// Outside the main process the ads SDK is not initialised and there is no interstitial.
		// The test id only fills the final field.
		if (!context.isMainProcess()) {
			mAdId = TEST_INTERSTITIAL_ID;
			mInterstitialAd = null;
			return;
		}
		MobileAds.initialize(context, context.getString(R.string.ad_app_id));
		MobileAds.setAppMuted(true);
		readShowAds();
		mAdId = context.getString(R.string.ad_unit_id_interstitial);
		synchronized (this) {
			// An empty interstitial unit id turns interstitials off for the whole lifetime.
			if (mAdId.isEmpty())
				mInterstitialAd = null;
			else
				mInterstitialAd = createInterstitalAd();
		}
	}

	protected synchronized void readShowAds() {
		SharedPreferences settings = mContext.getSharedPreferences(SETTINGS_ADS_NAME, Context.MODE_PRIVATE);
		mShowAds = !settings.getBoolean(SETTINGS_ADS_KEY_REMOVE_ADS, false);
	}

	protected InterstitialAd createInterstitalAd() {
		return new InterstitialAd();
	}

	/**
	 * Set the state to remove Ads. From now on, no Ads will be shown.
	 */
	public synchronized void setRemoveAds() {
		setRemoveAds(true);
	}

	/**
	 * Set to show Ads or not.
	 * @param removeAds if Ads should be removed or not.
	 */
	protected synchronized void setRemoveAds(boolean removeAds) {
		// Returns early when the state already matches. The stored flag is always the inverse of
		// mShowAds.
		if (removeAds != mShowAds)
			return;
		mShowAds = !removeAds;
		SharedPreferences settings = mContext.getSharedPreferences(SETTINGS_ADS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(SETTINGS_ADS_KEY_REMOVE_ADS, removeAds);
		// apply() writes asynchronously, while mShowAds changes at once.
		editor.apply();
	}

	/**
	 * Returns if ads should be shown or not
	 */
	public synchronized boolean isShowAds() {
		return mShowAds;
	}

	/**
	 * Call this method when the app needs to show an Ad. Note that the Ad might not be displayed,
	 * as it will only be loaded from time to time.
	 */
	public synchronized void showInterstitialAd() {
		if (!mShowAds)
			return;
		if (mInterstitialAd == null)
			return;
		// This may show nothing: it starts a load when there is no ad and returns when the ad is
		// still loading.
		mInterstitialAd.showInterstitialAd();
	}

	/**
	 * Loads the Ad of an AdView.
	 * @param adView the view in which the Ad should be loaded.
	 */
	public synchronized void loadAd(AdView adView) {
		if (!mShowAds)
			return;
		AdRequest adRequest = createAdRequest();
		adView.setAdUnitId(mContext.getResources().getString(R.string.ad_unit_id_banner));
		adView.loadAd(adRequest);
	}

	/**
	 * Creates a new request for an AdView.
	 * @return the ad request.
	 */
	public synchronized AdRequest createAdRequest() {
		AdRequest.Builder builder = new AdRequest.Builder();
		// Every request, for banners and interstitials alike, carries this test device
		// registration.
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		return builder.build();
	}
}
