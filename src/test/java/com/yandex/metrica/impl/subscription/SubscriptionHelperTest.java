/*
 * Checks, under Robolectric, how SubscriptionHelper.getActiveSubscriptions turns the platform's
 * active subscriptions into a list of SimInfo. Each test seeds the shadow of the application's
 * SubscriptionManager, hands the helper that same application context and then inspects the list
 * it returns.
 */
package com.yandex.metrica.impl.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.SubscriptionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SubscriptionManager subscriptionManager = context.getSystemService(SubscriptionManager.class);

    @Test
    public void listsTheActiveSubscriptions() {
        shadowOf(subscriptionManager).setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder()
                .setMcc("228").setMnc("01").setDataRoaming(1).setCarrierName("Swisscom").buildSubscriptionInfo());
        List<SimInfo> sims = SubscriptionHelper.getActiveSubscriptions(context);
        assertEquals(1, sims.size());
        // The MCC and MNC strings come back as Integers, so the MNC "01" loses its leading zero
        // and equals 1, and a data-roaming value of 1 reads as true.
        assertEquals(Integer.valueOf(228), sims.get(0).mcc);
        assertEquals(Integer.valueOf(1), sims.get(0).mnc);
        assertTrue(sims.get(0).dataRoaming);
        assertEquals("Swisscom", sims.get(0).carrierName);
    }

    @Test
    public void givesAnEmptyListWithoutSubscriptions() {
        // A null list from the manager must give an empty list, never null.
        shadowOf(subscriptionManager).setActiveSubscriptionInfoList(null);
        assertTrue(SubscriptionHelper.getActiveSubscriptions(context).isEmpty());
    }
}
