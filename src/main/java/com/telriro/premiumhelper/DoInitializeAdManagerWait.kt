/*
 * A startup step that suspends until the ad manager has finished initializing, unless the config
 * turns on asynchronous ad manager init.
 */
package com.telriro.premiumhelper

import ce.Logger
import cb.RateOptions

internal class DoInitializeAdManagerWait(private val helper: PremiumHelper) {
    suspend fun run() {
        if (!helper.config.get(RateOptions.AD_MANAGER_ASYNC_INIT)) {
            Logger.tag("STARTUP_LOGS").log("AdManager async init disabled. Waiting for initialization to complete")
            helper.adManager().waitForInit()
        }
    }
}
