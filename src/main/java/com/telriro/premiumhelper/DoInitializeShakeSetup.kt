/*
 * Attaches the AppLovin shake handler only when shake is enabled and the ad manager is already
 * initialized.
 */
package com.telriro.premiumhelper

internal class DoInitializeShakeSetup(private val helper: PremiumHelper) {
    suspend fun run() {
        if (helper.isShakeEnabled && helper.adManager().isInitialized) {
            helper.shakeDetector().setListener(ApplovinShakeHandler(helper))
        }
    }
}
