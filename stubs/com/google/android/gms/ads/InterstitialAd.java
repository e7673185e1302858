// Stand-in for the Mobile Ads interstitial (not served): every load succeeds, and a shown ad counts and closes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static int sShownCount;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AdListener mAdListener;
    private boolean mIsLoading, mIsLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    /**
     * Every load succeeds here and onAdFailedToLoad is never called; the library's loadAd also
     * throws IllegalStateException when no ad unit id was set.
     */
    public void loadAd(AdRequest request) {
        mIsLoading = true;
        mHandler.post(() -> {
            mIsLoading = false;
            mIsLoaded = true;
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        });
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    /**
     * Shows a loaded ad once; the user closes it at once.
     */
    public void show() {
        if (!mIsLoaded) {
            return;
        }
        mIsLoaded = false;
        synchronized (InterstitialAd.class) {
            sShownCount++;
        }
        mHandler.post(() -> {
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
        });
    }

    /**
     * Test hook: how many interstitials have been shown.
     */
    public static synchronized int getShownCount() {
        return sShownCount;
    }
}
