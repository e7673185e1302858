/*
 * Runs the optional onFinish action both when the ad is dismissed and when it fails to show.
 */
package com.telriro.premiumhelper

import ma.AdDismissCallback
import ma.AdError

internal class FinishCallbackAdapter(private val onFinish: (() -> Unit)?) : AdDismissCallback() {
    override fun onAdDismissed() { onFinish?.invoke() }
    override fun onAdShowFailed(error: AdError) { onFinish?.invoke() }
}
