// Stand-in for Play Billing product details (not served): the product id.
package com.android.billingclient.api;

public class SkuDetails {
    private final String mSku;

    SkuDetails(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
