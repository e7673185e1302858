/*
 * Decides whether to close the activity once the review flow ends. It finishes right away if the
 * in-app review UI was shown; otherwise it finishes only if an interstitial could be shown.
 */
package com.telriro.premiumhelper

import android.app.Activity
import nb.RateValidation

internal class ReviewFlowFinishListener(
    private val activity: Activity,
    private val helper: PremiumHelper,
) : RateValidation.Listener {
    override fun onFinished(reviewUiShown: RateValidation.UiShown, showedFallback: Boolean) {
        if (reviewUiShown == RateValidation.UiShown.IN_APP_REVIEW) {
            activity.finish()
        } else if (helper.adManager().tryShowInterstitial(activity)) {
            activity.finish()
        }
    }
}
