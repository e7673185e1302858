// Stand-in for a Play Billing product details query (not served): the product ids asked for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    private final List<String> mSkus;

    SkuDetailsParams(List<String> skus) {
        mSkus = skus;
    }

    List<String> getSkus() {
        return mSkus;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private List<String> mSkus = new ArrayList<>();

        public Builder setSkusList(List<String> skus) {
            mSkus = new ArrayList<>(skus);
            return this;
        }

        /**
         * The stand-in sells in-app products only.
         */
        public Builder setType(String skuType) {
            return this;
        }

        /**
         * Unchecked here; the library's build() throws if the type or ids are unset.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(mSkus);
        }
    }
}
