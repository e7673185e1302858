// Stand-in for the monetisation SDK's facade (ab.PremiumHelperDelegate): its screens as plain dialogs and intents.
package ab

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telriro.premiumhelper.FinishCallbackAdapter
import com.telriro.premiumhelper.HappyMomentFlow
import com.telriro.premiumhelper.MainLooper
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ReviewFlowFinishListener
import com.telriro.premiumhelper.STORE_URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ma.AdDismissCallback
import ma.RewardedAdCallback
import support.PremiumSupport

private val helper get() = PremiumHelper.instance

open class PremiumHelperDelegate {
    /** The settings screen: the support and legal entries as a plain list. */
    fun showSettings(activity: Activity, config: PremiumSupport.SupportConfig) {
        AlertDialog.Builder(activity).setTitle("Settings")
            .setItems(arrayOf("Contact support", "Privacy policy", "Terms and conditions")) { _, which ->
                when (which) {
                    0 -> Sharing.sendEmail(activity, config.email, config.vipEmail)
                    1 -> showPrivacyPolicy(activity)
                    else -> showTermsAndConditions(activity)
                }
            }.show()
    }

    object Sharing {
        /** Premium users write to the VIP address. */
        @JvmStatic fun sendEmail(activity: Activity, email: String, vipEmail: String) = activity.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + if (helper.hasActivePurchase) vipEmail else email)))

        @JvmStatic fun shareMyApp(activity: Activity) = activity.startActivity(Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.packageName), null))
    }

    object Ads {
        @JvmStatic fun showInterstitialAd(activity: Activity, onFinish: (() -> Unit)?) {
            helper.adManager().showInterstitial(activity, FinishCallbackAdapter(onFinish))
        }

        @JvmStatic fun showInterstitialAdOnNextActivity(activity: Activity) {
            helper.onNextActivity = { showInterstitialAd(it, null) }
        }

        @JvmStatic fun showRewardedAd(activity: Activity, rewardedCallback: RewardedAdCallback, dismissCallback: AdDismissCallback?) {
            helper.adManager().showRewarded(activity, rewardedCallback, dismissCallback)
        }
    }

    companion object {
        private val instance = PremiumHelperDelegate()

        @JvmStatic fun getInstance() = instance

        @JvmStatic fun hasActivePurchase() = helper.hasActivePurchase

        /** The stand-in has no app-start action (app-open ad or relaunch offer), so there is nothing to skip. */
        @JvmStatic fun ignoreNextAppStart() {}

        /** Starts the happy-moment flow after delayMs, unless one is already in flow. */
        @JvmStatic fun showHappyMoment(activity: AppCompatActivity, mode: Int, delayMs: Int) {
            if (helper.flowState().inFlow) return
            helper.flowState().setInFlow(true)
            CoroutineScope(MainLooper).launch { HappyMomentFlow(delayMs, helper, activity, mode) {}.run() }
        }

        @JvmStatic fun showHappyMomentOnNextActivity(activity: AppCompatActivity, delayMs: Int) {
            helper.onNextActivity = { if (it is AppCompatActivity) showHappyMoment(it, -1, delayMs) }
        }

        /** The exit flow: the rate dialog, then ReviewFlowFinishListener decides whether the activity finishes. */
        @JvmStatic fun onMainActivityBackPressed(activity: Activity): Boolean {
            helper.reviewManager().showRateDialog(
                (activity as FragmentActivity).supportFragmentManager, ReviewFlowFinishListener(activity, helper))
            return true
        }

        /** The offer screen is the configured start-like-pro layout; the billing stand-in sells nothing. */
        @JvmStatic fun showPremiumOffering(activity: Activity, skuType: String) {
            AlertDialog.Builder(activity).setView(helper.config.startLikeProLayout).show()
        }

        @JvmStatic fun showPrivacyPolicy(activity: Activity) = open(activity, helper.config.privacyUrl)

        @JvmStatic fun showRateDialog(fragmentManager: FragmentManager) = helper.reviewManager().showRateDialog(fragmentManager, null)

        @JvmStatic fun showTermsAndConditions(activity: Activity) = open(activity, helper.config.termsUrl)

        private fun open(activity: Activity, url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
