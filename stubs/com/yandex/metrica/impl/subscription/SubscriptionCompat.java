// Stand-in for AppMetrica's SubscriptionCompat: a subscription's API 29 MCC and MNC strings as numbers.
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionInfo;

@TargetApi(Build.VERSION_CODES.Q)
public final class SubscriptionCompat {
    private SubscriptionCompat() {
    }

    public static Integer getMcc(SubscriptionInfo subscriptionInfo) {
        String mcc = subscriptionInfo.getMccString();
        return mcc == null ? null : Integer.valueOf(mcc);
    }

    public static Integer getMnc(SubscriptionInfo subscriptionInfo) {
        String mnc = subscriptionInfo.getMncString();
        return mnc == null ? null : Integer.valueOf(mnc);
    }
}
