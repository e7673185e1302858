/*
 * Runs when the Toto config fetch succeeds: it stops the startup timer and clears the shared
 * BooleanRef flag, so the caller holding that ref sees false.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.AsyncResult
import kotlin.jvm.internal.Ref

internal class TotoConfigFetchFlagReset(private val flag: Ref.BooleanRef) : (AsyncResult.Success) -> Unit {
    override fun invoke(result: AsyncResult.Success) {
        StartupPerformanceTracker.getInstance().stopTimer()
        flag.element = false
    }
}
