// Stand-in for the SDK's configuration and its builder (premiumhelper.configuration.appconfig.PremiumHelperConfiguration).
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import androidx.annotation.LayoutRes
import cb.RateOptions
import com.telriro.ads.config.AdManagerConfiguration
import nb.RateConfig

class PremiumHelperConfiguration {
    @LayoutRes var startLikeProLayout = 0
    var rateConfig: RateConfig? = null
    var ads: AdManagerConfiguration? = null
    var appLovinAds: AdManagerConfiguration? = null
    var termsUrl = ""
    var privacyUrl = ""

    fun <T> get(key: RateOptions.Key<T>): T = key.defaultValue

    /** What the stand-in has no use for (main activity, SKU, relaunch layouts, flags) is dropped. */
    class Builder(flag: Boolean) {
        private val configuration = PremiumHelperConfiguration()
        fun mainActivityClass(mainActivity: Class<out Activity>) = this
        fun mainSku(mainSku: String) = this
        fun startLikeProLayout(@LayoutRes layout: Int) = apply { configuration.startLikeProLayout = layout }
        fun relaunchPremiumLayout(@LayoutRes layout: Int) = this
        fun relaunchPremiumOneTimeLayout(@LayoutRes layout: Int) = this
        fun rateDialogConfiguration(rateConfig: RateConfig) = apply { configuration.rateConfig = rateConfig }
        fun adManagerConfiguration(ads: AdManagerConfiguration, appLovinAds: AdManagerConfiguration?) =
            apply { configuration.ads = ads; configuration.appLovinAds = appLovinAds }
        fun g(flag: Boolean) = this
        fun p(value: Long) = this
        fun u(flag: Boolean) = this
        fun m(value: Long) = this
        fun termsAndConditionsUrl(termsUrl: String) = apply { configuration.termsUrl = termsUrl }
        fun privacyPolicyUrl(privacyUrl: String) = apply { configuration.privacyUrl = privacyUrl }
        fun build() = configuration
    }
}
