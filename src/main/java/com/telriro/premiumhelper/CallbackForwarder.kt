/*
 * Passes each timed ad lifecycle event from TimedAdCallback on to an optional AdDismissCallback.
 * When that callback is null, the events are dropped.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.util.TimeProvider
import ma.AdDismissCallback
import ma.AdError
import ma.AdException
import ma.TimedAdCallback

internal class CallbackForwarder(
    adsCloseLoggingEnabled: Boolean,
    timeProvider: TimeProvider,
    private val callback: AdDismissCallback?,
    initialDelayMs: Long,
) : TimedAdCallback(adsCloseLoggingEnabled, timeProvider, initialDelayMs) {
    override fun onAdShown() { callback?.onAdShown() }
    override fun onAdDismissed() { callback?.onAdDismissed() }
    override fun onAdShowFailed(error: AdException) {
        // The AdException becomes an AdError with code -1, the exception's message and the fixed
        // third argument "undefined".
        callback?.onAdShowFailed(AdError(-1, error.message(), "undefined"))
    }
    override fun onAdClicked() { callback?.onAdClicked() }
    override fun onAdImpression() { callback?.onAdImpression() }
}
