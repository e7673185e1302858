// Stand-in for the SDK's ad unit configuration (com.telriro.ads.config.AdManagerConfiguration).
package com.telriro.ads.config

/** The stand-in shows interstitial and rewarded ads only; the other units are dropped. */
class AdManagerConfiguration(val interstitialAd: String, val rewardedAd: String) {
    class Builder {
        private var interstitial = ""
        private var rewarded = ""
        fun bannerAd(id: String) = this
        fun interstitialAd(id: String) = apply { interstitial = id }
        fun rewardedAd(id: String) = apply { rewarded = id }
        fun nativeAd(id: String) = this
        fun exitBannerAd(id: String) = this
        fun exitNativeAd(id: String) = this
        fun build() = AdManagerConfiguration(interstitial, rewarded)
    }
}
