// Stand-in for Play Billing acknowledgement parameters (not served): the purchase token and payload.
package com.android.billingclient.api;

public class AcknowledgePurchaseParams {
    private final String mPurchaseToken;
    private final String mDeveloperPayload;

    AcknowledgePurchaseParams(String purchaseToken, String developerPayload) {
        mPurchaseToken = purchaseToken;
        mDeveloperPayload = developerPayload;
    }

    String getPurchaseToken() {
        return mPurchaseToken;
    }

    String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String mPurchaseToken;
        private String mDeveloperPayload;

        public Builder setPurchaseToken(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        public Builder setDeveloperPayload(String developerPayload) {
            mDeveloperPayload = developerPayload;
            return this;
        }

        /**
         * A missing purchase token is accepted here; the library's build() throws
         * IllegalArgumentException.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(mPurchaseToken, mDeveloperPayload);
        }
    }
}
