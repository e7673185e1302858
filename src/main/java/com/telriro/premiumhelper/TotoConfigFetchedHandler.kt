/*
 * Handles a Toto config result of any type. It stops the startup timer, updates the Toto config
 * and stores the current time as the last fetch timestamp.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker

internal class TotoConfigFetchedHandler(private val helper: PremiumHelper) : (Any) -> Unit {
    override fun invoke(result: Any) {
        handleResult(result)
    }

    fun handleResult(result: Any) {
        StartupPerformanceTracker.getInstance().stopTimer()
        helper.totoConfig().update()
        // The saved value is the wall-clock time in milliseconds when this handler ran.
        helper.prefs().putLong(
            "toto_get_config_timestamp",
            System.currentTimeMillis()
        )
    }
}
