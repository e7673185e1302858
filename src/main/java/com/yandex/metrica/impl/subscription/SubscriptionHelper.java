/*
 * Builds a list of SimInfo records from the device's active SIM subscriptions, one per
 * subscription, holding its MCC, MNC, data-roaming flag and carrier name. The subscription list is
 * fetched through ServiceUtils.getSystemService from the telephony subscription service. On
 * Android Q and later MCC and MNC are read through SubscriptionCompat, on older releases through
 * the int getters.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects information about the active SIM subscriptions through SubscriptionManager.
 */
@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SubscriptionHelper {

    public static final SubscriptionHelper INSTANCE = new SubscriptionHelper();

    private SubscriptionHelper() {
    }

    public static final List<SimInfo> getActiveSubscriptions(Context context) {
        ArrayList<SimInfo> result;
        List<SubscriptionInfo> list = ServiceUtils.getSystemService(
            (SubscriptionManager subscriptionManager) -> subscriptionManager.getActiveSubscriptionInfoList(),
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager");
        if (list != null) {
            result = new ArrayList<>(CollectionUtils.INSTANCE.sizeOrDefault(list, 10));
            for (SubscriptionInfo subscriptionInfo : list) {
                Integer mcc;
                Integer mnc;
                // Below Q the int getters are used and boxed, so mcc and mnc come from different
                // sources depending on the API level.
                if (ServiceUtils.isApiLevelAtLeast(Build.VERSION_CODES.Q)) {
                    mcc = SubscriptionCompat.getMcc(subscriptionInfo);
                } else {
                    mcc = Integer.valueOf(subscriptionInfo.getMcc());
                }
                if (ServiceUtils.isApiLevelAtLeast(Build.VERSION_CODES.Q)) {
                    mnc = SubscriptionCompat.getMnc(subscriptionInfo);
                } else {
                    mnc = Integer.valueOf(subscriptionInfo.getMnc());
                }
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                // Roaming is true only when getDataRoaming equals DATA_ROAMING_ENABLE; a null
                // carrier name stays null.
                result.add(new SimInfo(mcc, mnc, subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE, carrierName != null ? carrierName.toString() : null));
            }
        } else {
            result = null;
        }
        // A null subscription list yields CollectionUtils' empty list, not null.
        if (result == null) {
            return CollectionUtils.INSTANCE.emptyList();
        }
        return result;
    }
}
