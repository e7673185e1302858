// Stand-in for the monetisation SDK's core (com.telriro.premiumhelper.PremiumHelper): keeps the configuration,
// runs the bundled start-up steps and serves them plain local services.
package com.telriro.premiumhelper

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ce.Logger
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.performance.StartupPerformanceTracker
import com.telriro.premiumhelper.util.AsyncResult
import com.telriro.premiumhelper.util.ShakeDetector
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.runBlocking
import l1.WorkRequestBuilder
import ma.AdManager
import nb.RateValidation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal const val STORE_URL = "https://play.google.com/store/apps/details?id="

class PremiumHelper private constructor(application: Application, val config: PremiumHelperConfiguration) :
    Application.ActivityLifecycleCallbacks {
    val startupTracker = StartupPerformanceTracker()
    private val adManager = AdManager(this)
    private val shakeDetector = ShakeDetector(application)
    private val reviewManager = ReviewManager()
    private val flowState = FlowState()
    private val preferences = Preferences(application)

    /** The billing stand-in sells nothing: only a test's own call makes a purchase active. */
    var hasActivePurchase = false
    var currentActivity: Activity? = null
        private set
    internal var onNextActivity: ((Activity) -> Unit)? = null

    val isShakeEnabled get() = shakeDetector.isAvailable

    fun adManager() = adManager
    fun shakeDetector() = shakeDetector
    fun reviewManager() = reviewManager
    fun flowState() = flowState
    fun prefs() = preferences
    fun preferences() = preferences
    fun analytics(): Logger = Logger.tag("Analytics")
    fun totoConfig() = TotoConfig()

    private fun step(message: String) = Logger.tag("STARTUP_LOGS").log(message)
    fun initRemoteConfig() = step("Remote config: defaults, no server")
    fun initTesty() = step("Testy: no experiments")
    fun initPurchases() = step("Purchases: none active")
    fun initSecretScreen() = step("Secret screen ready")
    fun awaitSetup() = step("Setup awaited")
    fun completeSetup() = step("Setup complete")

    /** There is no toto server: the fetch succeeds at once with nothing new and goes through the fetch handlers. */
    fun initToto(): Boolean {
        val pending = Ref.BooleanRef().apply { element = true }
        val result = AsyncResult.Success()
        TotoConfigFetchFlagReset(pending)(result)
        TotoConfigFetchedHandler(this)(result)
        return !pending.element
    }

    inner class TotoConfig {
        fun update() = step("Toto config updated")
    }

    private suspend fun start() {
        WorkRequestBuilder().also(DoInitializeWorkerTagConfigurator)
        DoInitializeRemoteConfigTask(this).run()
        DoInitializeTestyConfigTask(this).run()
        DoInitializeTotoConfigTask(this).run()
        DoInitializePurchasesTask(this).run()
        DoInitializeAdManagerWait(this).run()
        DoInitializeSecretScreenFactory(this).run()
        DoInitializeShakeSetup(this).run()
        DoInitializeSetupStep(this).run()
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        onNextActivity?.also { onNextActivity = null }?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic lateinit var instance: PremiumHelper
            private set

        @JvmStatic fun initialize(application: Application, configuration: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, configuration)
            application.registerActivityLifecycleCallbacks(instance)
            runBlocking { instance.start() }
        }
    }
}

class FlowState {
    private var active = false
    val inFlow get() = active
    fun setInFlow(inFlow: Boolean) { active = inFlow }
    fun reset() { active = false }
}

class Preferences(context: Context) {
    private val preferences = context.getSharedPreferences("premium_helper", Context.MODE_PRIVATE)
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
}

class ReviewManager {
    fun showReviewFlow(activity: AppCompatActivity, mode: Int, onFinished: () -> Unit) =
        showRateDialog(activity.supportFragmentManager) { _, _ -> onFinished() }

    fun showRateDialog(fragmentManager: FragmentManager, listener: RateValidation.Listener?) {
        val dialog = RateDialog().also { it.listener = listener }
        fragmentManager.beginTransaction().add(dialog, "ph_rate_dialog").commitAllowingStateLoss()
    }
}

/** The rate dialog: Rate opens the store page, in the configured call-to-action colour. */
class RateDialog : DialogFragment() {
    var listener: RateValidation.Listener? = null
    private var uiShown = RateValidation.UiShown.NONE

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle("Enjoying the app?").setMessage("Rate it on Google Play.")
        .setPositiveButton("Rate") { _, _ ->
            uiShown = RateValidation.UiShown.IN_APP_REVIEW
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + requireContext().packageName)))
        }
        .setNegativeButton("Later", null).create().apply {
            PremiumHelper.instance.config.rateConfig?.colors?.let { colors ->
                setOnShowListener { getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, colors.ctaColor)) }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onFinished(uiShown, false)
    }
}

/** Runs coroutines on the main looper and posts their delays to it. */
@OptIn(InternalCoroutinesApi::class)
internal object MainLooper : CoroutineDispatcher(), Delay {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        Handler(Looper.getMainLooper()).post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        Handler(Looper.getMainLooper()).postDelayed({ continuation.resume(Unit) }, timeMillis)
    }
}
