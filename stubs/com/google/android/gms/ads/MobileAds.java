// Stand-in for the Mobile Ads SDK entry point (not served): the stand-in needs no setup.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
