/*
 * Static wrappers around the premium helper library, through its PremiumHelperDelegate facade.
 * initialize builds the library's configuration from string, layout and color resources and is
 * called once from the application's onCreate. The three ad methods log the calling activity's
 * class name and then skip the ad when hasActivePurchase returns true. The remaining methods
 * forward their arguments unchanged.
 */
package ch.zenreren.blockpuzzle;

import ab.PremiumHelperDelegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import cb.RateOptions;

import ce.Logger;

import ch.zenreren.blockpuzzle.view.MainMenuActivity;

import com.telriro.ads.config.AdManagerConfiguration;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import ma.AdDismissCallback;
import ma.RewardedAdCallback;

import nb.RateConfig;
import nb.RateValidation;

public class PhUtils {
    /**
     * Builds the ad configuration with one ad unit id per ad format, each read from a string
     * resource, which is why a Context is needed.
     */
    private static AdManagerConfiguration getAdMobConfig(Context context){
        return new AdManagerConfiguration.Builder()
                .bannerAd(context.getString(R.string.ph_banner_ad_id))
                .interstitialAd(context.getString(R.string.ph_interstitial_ad_id))
                .rewardedAd(context.getString(R.string.ph_rewarded_ad_id))
                .nativeAd(context.getString(R.string.ph_native_ad_id))
                .exitBannerAd(context.getString(R.string.ph_exit_banner_ad_id))
                .exitNativeAd(context.getString(R.string.ph_exit_native_ad_id))
                .build();
    }
    /**
     * Builds the rate dialog settings: star style, intent validation, a call-to-action color
     * passed as a resource id, a minimum launch count of 3, and the two support addresses from
     * resources.
     */
    private static RateConfig getRateConfig(Context context){
        return new RateConfig.Builder()
                .style(RateOptions.RateStyle.STARS)
                .validation(RateValidation.Mode.VALIDATE_INTENT)
                .colors(new RateConfig.Colors.Builder().ctaColor(R.color.ph_cta_color).build())
                .minLaunches(3)
                .supportEmail(context.getString(R.string.ph_support_email))
                .supportEmailVip(context.getString(R.string.ph_support_email_vip))
                .build();
    }

    public static boolean hasActivePurchase() {
        return PremiumHelperDelegate.hasActivePurchase();
    }

    public static void ignoreNextAppStart() {
        PremiumHelperDelegate.ignoreNextAppStart();
    }

    /**
     * Combines the main activity, main SKU, premium screen layouts, rate settings, ad settings and
     * legal links into one configuration. No second ad configuration is passed, only null.
     */
    public static void initialize(Application application) {
        PremiumHelper.initialize(application, new PremiumHelperConfiguration.Builder(false)
                .mainActivityClass(MainMenuActivity.class)
                .mainSku(application.getString(R.string.ph_main_sku))
                .startLikeProLayout(R.layout.activity_start_like_pro_x_to_close)
                .relaunchPremiumLayout(R.layout.activity_relaunch_premium)
                .relaunchPremiumOneTimeLayout(R.layout.activity_relaunch_premium_one_time)
                .rateDialogConfiguration(getRateConfig(application))
                .adManagerConfiguration(getAdMobConfig(application), null)
                .g(true).p(30L).u(false).m(120L)
                .termsAndConditionsUrl(application.getString(R.string.ph_terms_link))
                .privacyPolicyUrl(application.getString(R.string.ph_privacy_policy_link))
                .build()
        );
    }

    public static void onHappyMoment(AppCompatActivity activity, int delayMs) {
        Logger.log("onHappyMoment: Activity=%s", activity.getClass().getSimpleName());
        // Passes the caller's delay straight through to the library.
        PremiumHelperDelegate.showHappyMoment(activity, -1, delayMs);
    }

    public static boolean onMainActivityBackPressed(Activity activity) {
        return PremiumHelperDelegate.onMainActivityBackPressed(activity);
    }

    /**
     * Uses the same two support address resources as the rate dialog settings.
     */
    public static void sendEmail(Activity activity) {
        PremiumHelperDelegate.Sharing.sendEmail(
                activity,
                activity.getString(R.string.ph_support_email),
                activity.getString(R.string.ph_support_email_vip)
        );
    }

    public static void shareMyApp(Activity activity) {
        PremiumHelperDelegate.Sharing.shareMyApp(activity);
    }

    public static void showHappyMomentOnNextActivity(AppCompatActivity activity, int delayMs) {
        PremiumHelperDelegate.showHappyMomentOnNextActivity(activity, delayMs);
    }

    /**
     * The log line is written even when the purchase check suppresses the ad.
     */
    public static void showInterstitialAd(Activity activity) {
        Logger.log("InterstitialAd: showInterstitialAd(): Activity=%s", activity.getClass().getSimpleName());
        if (!hasActivePurchase()) {
            PremiumHelperDelegate.Ads.showInterstitialAd(activity, null);
        }
    }

    public static void showInterstitialAdOnNextActivity(Activity activity) {
        Logger.log("InterstitialAd: showInterstitialAdOnNextActivity(): Activity=%s", activity.getClass().getSimpleName());
        if (!hasActivePurchase()) {
            PremiumHelperDelegate.Ads.showInterstitialAdOnNextActivity(activity);
        }
    }

    public static void showPremiumOffering(Activity activity, String skuType) {
        PremiumHelperDelegate.showPremiumOffering(activity, skuType);
    }

    public static void showPrivacyPolicy(Activity activity) {
        PremiumHelperDelegate.showPrivacyPolicy(activity);
    }

    /**
     * Takes a FragmentManager rather than an activity, since the rate dialog is shown through the
     * given manager.
     */
    public static void showRateDialog(FragmentManager fragmentManager) {
        PremiumHelperDelegate.showRateDialog(fragmentManager);
    }

    /**
     * When an active purchase skips the ad, neither callback reaches the library, so callers must
     * not wait on one in that case.
     */
    public static void showRewardedAd(Activity activity, RewardedAdCallback rewardedCallback, AdDismissCallback dismissCallback) {
        Logger.log("InterstitialAd: showRewardedAd(): Activity=%s", activity.getClass().getSimpleName());
        if (!hasActivePurchase()) {
            PremiumHelperDelegate.Ads.showRewardedAd(activity, rewardedCallback, dismissCallback);
        }
    }

    public static void showTermsAndConditions(AppCompatActivity activity) {
        PremiumHelperDelegate.showTermsAndConditions(activity);
    }
}
