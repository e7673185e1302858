// Stand-in for the SDK's ad manager and ad callbacks (package ma): each ad is a plain dialog; no ad network is reached.
package ma

import android.app.Activity
import android.app.AlertDialog
import cb.RateOptions
import com.telriro.premiumhelper.CallbackForwarder
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.util.TimeProvider

class AdManager(private val helper: PremiumHelper) {
    /** There is no ad network to load. */
    val isInitialized = true

    fun waitForInit() {}

    /** AppLovin when the configuration names AppLovin ads, AdMob otherwise. */
    fun currentProvider() =
        if (helper.config.appLovinAds != null) RateOptions.AdProvider.APPLOVIN else RateOptions.AdProvider.ADMOB

    /** AppLovin's screen over the activity in front. */
    fun showApplovin() {
        helper.currentActivity?.let { AlertDialog.Builder(it).setTitle("AppLovin").show() }
    }

    fun tryShowInterstitial(activity: Activity) = !helper.hasActivePurchase && showInterstitial(activity, null)

    fun showInterstitial(activity: Activity, callback: AdDismissCallback?) =
        show(activity, helper.config.ads?.interstitialAd, callback) {}

    fun showRewarded(activity: Activity, rewardedCallback: RewardedAdCallback, callback: AdDismissCallback?) =
        show(activity, helper.config.ads?.rewardedAd, callback) { rewardedCallback.onRewarded() }

    private fun show(activity: Activity, adUnit: String?, callback: AdDismissCallback?, onClosed: () -> Unit): Boolean {
        val timed = CallbackForwarder(false, TimeProvider, callback, 0L)
        if (activity.isFinishing) {
            timed.onAdShowFailed(AdException("Activity is finishing"))
            return false
        }
        AlertDialog.Builder(activity).setTitle("Advertisement").setMessage(adUnit)
            .setOnDismissListener { onClosed(); timed.onAdDismissed() }.show()
        timed.onAdShown()
        timed.onAdImpression()
        return true
    }
}

open class AdDismissCallback {
    open fun onAdShown() {}
    open fun onAdDismissed() {}
    open fun onAdShowFailed(error: AdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

abstract class TimedAdCallback(adsCloseLoggingEnabled: Boolean, timeProvider: TimeProvider, initialDelayMs: Long) {
    abstract fun onAdShown()
    abstract fun onAdDismissed()
    abstract fun onAdShowFailed(error: AdException)
    abstract fun onAdClicked()
    abstract fun onAdImpression()
}

fun interface RewardedAdCallback {
    fun onRewarded()
}

class AdError(val code: Int, val message: String?, val domain: String)

class AdException(private val message: String?) {
    fun message() = message
}

object ConsentFlow {
    /** The result of the consent form. */
    class Result(private val code: Int, private val message: String?) {
        fun code() = code
        fun message() = message
    }
}
