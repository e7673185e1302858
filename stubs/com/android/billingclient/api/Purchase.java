// Stand-in for a Play Billing purchase (not served): a completed purchase of one product.
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    public static class PurchasesResult {
        private final BillingResult mBillingResult;
        private final List<Purchase> mPurchases;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            mBillingResult = billingResult;
            mPurchases = purchases;
        }

        public BillingResult getBillingResult() {
            return mBillingResult;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchases;
        }
    }

    private final String mSku;
    private final String mPurchaseToken;
    private volatile boolean mIsAcknowledged;
    private volatile String mDeveloperPayload = "";

    Purchase(String sku, String purchaseToken) {
        mSku = sku;
        mPurchaseToken = purchaseToken;
    }

    /**
     * The stand-in only holds completed purchases.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return mIsAcknowledged;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public String getSku() {
        return mSku;
    }

    /**
     * Here acknowledging flips isAcknowledged on the object callers hold; the library's Purchase
     * is parsed from fixed JSON, and only a fresh query shows the change.
     */
    void acknowledge(String developerPayload) {
        mDeveloperPayload = developerPayload;
        mIsAcknowledged = true;
    }
}
