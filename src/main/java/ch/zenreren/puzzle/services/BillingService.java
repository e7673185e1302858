/*
 * Connects to the Play billing client to sell and restore a single in-app product that removes
 * ads. In the main process, the constructor marks billing active when the product id resource is
 * non-empty and starts a connection. A successful setup fetches the product details and queries
 * existing purchases. Both queried purchases and purchases from the client's listener pass through
 * handlePurchases, which acknowledges them and passes the remove-ads result to the AdService.
 * Failed setups, disconnects and failed product queries retry after CONNECTION_RETRY_DELAY
 * milliseconds, and the shared fields are guarded by the instance lock.
 */
package ch.zenreren.puzzle.services;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.text.StringHelper;
import ch.zenreren.puzzle.view.BaseActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BillingService {
	protected static final String LOG_NAME = "BillingService";
	protected static final int CONNECTION_RETRY_DELAY = 1000;

	/**
	 * Reacts to the client's setup result and to lost connections, keeping mIsConnected current,
	 * so other methods can refuse to act while it is false.
	 */
	protected class BillingClientListener implements BillingClientStateListener {
		@Override
		public void onBillingSetupFinished(BillingResult result) {
			synchronized (BillingService.this) {
				if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					Log.d(LOG_NAME, "Connection established");
					mIsConnected = true;
					requestSkus();
					requestBillings();
				} else {
					Log.d(LOG_NAME, "Connection failed, retrying");
					mIsConnected = false;
					delayedReconnect();
				}
			}
		}

		@Override
		public void onBillingServiceDisconnected() {
			synchronized (BillingService.this) {
				Log.d(LOG_NAME, "Connection lost, reconnecting");
				mIsConnected = false;
				delayedReconnect();
			}
		}
	}

	/**
	 * mRemoveAdsSku stays null until a product query returns details whose id matches
	 * mRemoveAdsId, and removeAds cannot launch a purchase before then.
	 */
	protected final GameApplication mContext;
	protected final String mRemoveAdsId;
	protected BillingClient mBillingClient;
	protected boolean mIsBillingActivated, mIsConnected;
	protected BillingClientListener mClientListener;
	protected SkuDetails mRemoveAdsSku;

	/**
	 * In a non-main process, only the product id is read: billing stays inactive and no client is
	 * created, so removeAds reports BILLING_UNAVAILABLE there.
	 */
	public BillingService(GameApplication context) {
		mContext = context;
		mRemoveAdsId = findRemoveAdsId(context);
		if (!context.isMainProcess())
			return;
		updateActivationState();
		connect();
	}

	protected String findRemoveAdsId(Context context) {
		return context.getResources().getString(R.string.remove_ads_billing_id);
	}

	/**
	 * True only when billing is active, the product id is set and the AdService still shows ads,
	 * so an offer to buy ad removal makes sense.
	 */
	public synchronized boolean isRemoveAdsEnabled() {
		return mIsBillingActivated &&
			!mRemoveAdsId.isEmpty() &&
			ServiceProvider.getAdService().isShowAds();
	}

	protected synchronized void updateActivationState() {
		mIsBillingActivated = (!mRemoveAdsId.isEmpty());
	}

	/**
	 * Reuses an existing client and listener, and only starts a connection when not connected, so
	 * repeated calls from retries do not build extra clients.
	 */
	protected synchronized void connect() {
		if (!mIsBillingActivated)
			return;
		if (mBillingClient == null) {
			Log.v(LOG_NAME, "Creating new billing client");
			mBillingClient = BillingClient.newBuilder(mContext)
				.enablePendingPurchases()
				.setListener(this::handlePurchases)
				.build();
		}
		if (mClientListener == null)
			mClientListener = new BillingClientListener();
		if (!mIsConnected) {
			Log.v(LOG_NAME, "Starting connection attempt");
			mBillingClient.startConnection(mClientListener);
		}
	}

	protected void delayedReconnect() {
		// A Handler made without an argument uses the looper of the calling thread, so the retry
		// runs on the thread that received the callback.
		new Handler().postDelayed(this::connect, CONNECTION_RETRY_DELAY);
	}

	/**
	 * Clears the activation flag as well as the client, so a later connect call does nothing until
	 * updateActivationState runs again.
	 */
	protected synchronized void disconnect() {
		mIsBillingActivated = false;
		mIsConnected = false;
		mBillingClient.endConnection();
		mBillingClient = null;
	}

	// Returns:
	// -1 indicates that within a short time remove ad should be available
	// 0-8 a BillingClient.BillingResponseCode
	public synchronized int removeAds(BaseActivity activity) {
		// The two -1 cases mean setup or the product query is still in progress, and a retry
		// shortly after may succeed.
		if (!mIsBillingActivated) {
			Log.d(LOG_NAME, "Billing not activated");
			return BillingClient.BillingResponseCode.BILLING_UNAVAILABLE;
		}
		if (mRemoveAdsId.isEmpty()) {
			Log.d(LOG_NAME, "remove_ads purchase id is not set");
			return BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
		}
		if (!mIsConnected) {
			Log.d(LOG_NAME, "Billing client is not connected, so ads might not be removed");
			return -1;
		}
		if (mRemoveAdsSku == null) {
			Log.d(LOG_NAME, String.format("Product %s is not yet loaded from Google Play", mRemoveAdsId));
			return -1;
		}
		Log.d(LOG_NAME, "Launching remove ad billing activity");
		int response = launchBillingFlow(activity, mRemoveAdsSku);
		Log.d(LOG_NAME, String.format("Remove ad billing activity response code %d", response));
		// An already-owned product means the earlier purchase was not applied locally yet, so ads
		// are removed at once without waiting for a purchase query.
		if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
			ServiceProvider.getAdService().setRemoveAds();
		return response;
	}

	protected int launchBillingFlow(BaseActivity activity, SkuDetails product) {
		Log.d(LOG_NAME, "Starting remove ad billing flow");
		BillingFlowParams parameters = BillingFlowParams.newBuilder()
			.setSkuDetails(product)
			.build();
		return mBillingClient.launchBillingFlow(activity, parameters).getResponseCode();
	}

	/**
	 * Ignores failed results and null lists. Otherwise it acknowledges each purchased,
	 * unacknowledged item while connected, and skips pending ones. Ads are then removed exactly
	 * when the remove-ads id appears among the purchased items: a list with only other products
	 * turns ads back on.
	 */
	protected synchronized void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {
		if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
			return;
		if (purchases == null)
			return;
		boolean foundRemoveAd = false;
		for (Purchase purchase : purchases) {
			if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
				continue;
			// Acknowledge the purchase if it hasn't already been acknowledged.
			if (!purchase.isAcknowledged() && mIsConnected) {
				AcknowledgePurchaseParams acknowledgePayload =
					AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken())
						.setDeveloperPayload(purchase.getDeveloperPayload())
						.build();

				Log.i(LOG_NAME, String.format("Acknowledging purchase of product with id %s", purchase.getSku()));
				mBillingClient.acknowledgePurchase(
					acknowledgePayload,
					(s -> Log.i(LOG_NAME, String.format("Purchase of product with id %s acknowledged", purchase.getSku()))));
			}
			if (!mRemoveAdsId.isEmpty() && mRemoveAdsId.equals(purchase.getSku()))
				foundRemoveAd = true;
		}
		// The AdService is checked for null because this can run before the provider holds one.
		if (ServiceProvider.getAdService() != null) {
			Log.i(LOG_NAME, "Remove ads restored to " + (foundRemoveAd ? "true" : "false"));
			ServiceProvider.getAdService().setRemoveAds(foundRemoveAd);
		}
		updateActivationState();
	}

	/**
	 * Requests all billings/purchases from the Store, and calls handlePurchases on them.
	 */
	public synchronized void requestBillings() {
		if (!mIsConnected)
			return;
		if (!mIsBillingActivated)
			return;
		ServiceProvider.getAsyncService().execute(
			() -> {
				// The query runs on the async service but re-takes the lock, and checks for a null
				// client because disconnect or releaseRessources may have cleared it meanwhile.
				synchronized (BillingService.this) {
					if (mBillingClient == null)
						return;
					Purchase.PurchasesResult queryResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
					handlePurchases(queryResult.getBillingResult(), queryResult.getPurchasesList());
				}
			});
	}

	protected synchronized void requestSkus() {
		if (!mIsConnected)
			return;
		if (!mIsBillingActivated)
			return;
		if (mBillingClient == null)
			return;
		// Once the details are cached, later reconnects skip the product query.
		if (mRemoveAdsSku != null)
			return;
		List<String> skuList = getSkus();
		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		SkuDetailsResponseListener listener = (result, detailsList) -> {
			if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
				Log.d(LOG_NAME, "Products request succeeded");
				handleSkus(detailsList);
			} else {
				Log.d(LOG_NAME,
					String.format("Products request failed with code %d, retrying", result.getResponseCode()));
				// A failed query retries itself after the same delay until it succeeds or a guard
				// above stops it.
				new Handler().postDelayed(this::requestSkus, CONNECTION_RETRY_DELAY);
			}
		};
		Log.d(LOG_NAME, "Requesting products");
		mBillingClient.querySkuDetailsAsync(params.build(), listener);
	}

	protected synchronized void handleSkus(List<SkuDetails> details) {
		// When several details share the matching id, the last one in the list is kept.
		for (SkuDetails detail : details) {
			if (!StringHelper.isEmpty(mRemoveAdsId) && mRemoveAdsId.equals(detail.getSku()))
				mRemoveAdsSku = detail;
		}
	}

	protected List<String> getSkus() {
		List<String> result = new ArrayList<>();
		result.add(mRemoveAdsId);
		return result;
	}

	/**
	 * Not synchronized itself; it relies on the caller, here the synchronized finalize, to hold
	 * the lock.
	 */
	protected void releaseRessources() {
		if (mBillingClient != null) {
			mIsConnected = false;
			mBillingClient.endConnection();
			mBillingClient = null;
		}
	}

	@Override
	protected synchronized void finalize() throws Throwable {
		releaseRessources();
		super.finalize();
	}
}
