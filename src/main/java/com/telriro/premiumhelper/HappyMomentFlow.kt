/*
 * Waits delayMs, then starts the review flow with the given mode and finish callback. One second
 * later it clears the flow state's in-flow flag.
 */
package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

internal class HappyMomentFlow(
    private val delayMs: Int,
    private val helper: PremiumHelper,
    private val activity: AppCompatActivity,
    private val mode: Int,
    private val onFinished: () -> Unit,
) {
    suspend fun run() {
        // A delay of zero or less returns at once.
        delay(delayMs.toLong())
        helper.reviewManager().showReviewFlow(activity, mode, onFinished)
        delay(1000L)
        helper.flowState().setInFlow(false)
    }
}
