// Stand-in for the Play Billing client (not served): a store whose purchases fail until a test approves them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        /**
         * These three codes differ from the library, where BILLING_UNAVAILABLE is 3,
         * ITEM_UNAVAILABLE 4 and ITEM_ALREADY_OWNED 7, and 2 is SERVICE_UNAVAILABLE.
         */
        public static final int BILLING_UNAVAILABLE = 2;
        public static final int ITEM_UNAVAILABLE = 3;
        public static final int ITEM_ALREADY_OWNED = 4;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener mListener;

        Builder() {
        }

        /**
         * The stand-in completes every purchase at once, so none is ever pending.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * A null listener is accepted here; the library's build() throws IllegalArgumentException
         * without one.
         */
        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }

    private static final List<Purchase> sPurchases = new ArrayList<>();
    private static boolean sPurchaseApproved;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mListener;

    BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook: while approved, a launched purchase flow buys its product.
     */
    public static synchronized void setPurchaseApproved(boolean approved) {
        sPurchaseApproved = approved;
    }

    /**
     * Test hook: forgets every purchase and withdraws the approval.
     */
    public static synchronized void reset() {
        sPurchases.clear();
        sPurchaseApproved = false;
    }

    private static synchronized boolean isOwned(String sku) {
        for (Purchase purchase : sPurchases) {
            if (purchase.getSku().equals(sku)) {
                return true;
            }
        }
        return false;
    }

    private static synchronized boolean acknowledge(String purchaseToken, String developerPayload) {
        for (Purchase purchase : sPurchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                purchase.acknowledge(developerPayload);
                return true;
            }
        }
        return false;
    }

    private static synchronized Purchase buy(String sku) {
        if (!sPurchaseApproved) {
            return null;
        }
        Purchase purchase = new Purchase(sku, "purchase-" + (sPurchases.size() + 1));
        sPurchases.add(purchase);
        return purchase;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup always reports OK here, and onBillingServiceDisconnected is never called.
        mHandler.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    /**
     * Closing does nothing here, so the client keeps answering afterwards, unlike the library's.
     */
    public void endConnection() {
    }

    /**
     * Every requested id gets details here, even one the store does not sell.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkus()) {
            details.add(new SkuDetails(sku));
        }
        mHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * An owned product is refused; otherwise the listener hears the purchase, or a cancel when no test
     * has approved it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSkuDetails().getSku();
        if (isOwned(sku)) {
            return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
        }
        Purchase purchase = buy(sku);
        mHandler.post(() -> {
            if (purchase == null) {
                mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else {
                mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                        Collections.singletonList(purchase));
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * The type is ignored here: every recorded purchase comes back.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases;
        synchronized (BillingClient.class) {
            purchases = new ArrayList<>(sPurchases);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int responseCode = acknowledge(params.getPurchaseToken(), params.getDeveloperPayload())
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_UNAVAILABLE;
        mHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(responseCode)));
    }
}
