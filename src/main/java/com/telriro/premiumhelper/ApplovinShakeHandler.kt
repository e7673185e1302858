/*
 * Listens for shakes and calls the ad manager's showApplovin, but only while AppLovin is the
 * current ad provider.
 */
package com.telriro.premiumhelper

import cb.RateOptions
import com.telriro.premiumhelper.util.ShakeDetector

internal class ApplovinShakeHandler(private val helper: PremiumHelper) : ShakeDetector.Listener {
    override fun onShake() {
        if (helper.adManager().currentProvider() == RateOptions.AdProvider.APPLOVIN) {
            helper.adManager().showApplovin()
        }
    }
}
