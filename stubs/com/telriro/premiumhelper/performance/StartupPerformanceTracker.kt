// Stand-in for the SDK's start-up timer (premiumhelper.performance.StartupPerformanceTracker): logs the time since initialize.
package com.telriro.premiumhelper.performance

import android.os.SystemClock
import ce.Logger
import com.telriro.premiumhelper.PremiumHelper

class StartupPerformanceTracker {
    private val startedAt = SystemClock.elapsedRealtime()

    fun stopTimer() = Logger.log("Startup took %d ms", SystemClock.elapsedRealtime() - startedAt)

    companion object {
        @JvmStatic fun getInstance() = PremiumHelper.instance.startupTracker
    }
}
