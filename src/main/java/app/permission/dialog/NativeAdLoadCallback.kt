/*
 * Receives the result of a native ad request and places the ad into whichever screen asked for it,
 * chosen by mode: onboarding, language, the step dialog or, by default, the permission screen.
 * Every branch casts host without checking, so the caller must pass an OnboardingAct, LanguageAct,
 * SelectStepDialog or PermissionAct that agrees with mode, or the cast throws ClassCastException.
 * On success a branch inflates a NativeAdView, swaps it into the host's container and passes the
 * ad and view to b_2.e().n. On failure the container is emptied.
 */
package app.permission.dialog

import android.util.Log
import android.view.LayoutInflater
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.b_2
import com.google.android.gms.ads.LoadAdError
import com.nlbn.ads.callback.NativeCallback

/**
 * Any value other than these three selects the PermissionAct branch in both callbacks.
 */
internal const val MODE_DIALOG = 0
internal const val MODE_LANGUAGE = 1
internal const val MODE_ONBOARDING = 2

class NativeAdLoadCallback(
    val host: Any,
    val mode: Int
) : NativeCallback() {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (mode) {
            MODE_ONBOARDING -> {
                Log.e("TAG", "loadNative: true")
                val onboarding = host as OnboardingAct
                // nativeAdLoaded is cleared here on success as well as in onAdFailedToLoad.
                onboarding.nativeAdLoaded = false

                // The layout depends on b_2.e().j(). True picks the full-size language layout and
                // false the intro layout, and the language branch below makes the same choice.
                val adView = if (b_2.e().j()) {
                    LayoutInflater.from(onboarding)
                        .inflate(R.layout.ads_native_lang_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(onboarding)
                        .inflate(R.layout.ads_native_intro, null) as NativeAdView
                }

                val onboardingBinding = onboarding.binding
                // Clearing first removes whatever the frame held, so only the new ad view remains.
                onboardingBinding.frame.removeAllViews()
                onboardingBinding.frame.addView(adView)
                b_2.e().n(nativeAd, adView)
            }

            MODE_LANGUAGE -> {
                val adView = if (b_2.e().j()) {
                    LayoutInflater.from(host as LanguageAct)
                        .inflate(R.layout.ads_native_lang_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(host as LanguageAct)
                        .inflate(R.layout.ads_native_intro, null) as NativeAdView
                }

                (host as LanguageAct).binding.contentFrame.removeAllViews()
                // host is a val, so it is smart-cast to LanguageAct after the cast on the line
                // above and needs no second cast here.
                host.binding.contentFrame.addView(adView)
                b_2.e().n(nativeAd, adView)
            }

            MODE_DIALOG -> {
                val dialog = host as SelectStepDialog
                // Inflates from hostContext, the Context the dialog was built with, and uses the
                // small media layout rather than the full-size ones used by the activities.
                val adView = LayoutInflater.from(dialog.hostContext)
                    .inflate(R.layout.layout_native_small_media, null) as NativeAdView

                dialog.binding.nativeAds.apply {
                    removeAllViews()
                    addView(adView)
                }
                b_2.e().n(nativeAd, adView)
                Log.d("ziko", "onNativeAdLoaded true: $nativeAd")
            }

            else -> {
                // Any mode outside 0 to 2 lands here, and the permission screen always gets the
                // full-size layout with no b_2 check.
                val permissionHost = host as PermissionAct
                val adView = LayoutInflater.from(permissionHost)
                    .inflate(R.layout.ads_native_lang_full, null) as NativeAdView

                permissionHost.binding.frNativeAds.removeAllViews()
                permissionHost.binding.frNativeAds.addView(adView)
                b_2.e().n(nativeAd, adView)
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (mode) {
            MODE_ONBOARDING -> {
                Log.e("TAG", "loadNative: false")
                (host as OnboardingAct).apply {
                    nativeAdLoaded = false
                    // Leaves the frame empty, including any placeholder shown while loading.
                    binding.frame.removeAllViews()
                }
            }

            MODE_LANGUAGE ->
                (host as LanguageAct).binding.contentFrame.removeAllViews()

            MODE_DIALOG ->
                (host as SelectStepDialog).binding.nativeAds.removeAllViews()

            else -> {
                val permissionHost = host as PermissionAct
                permissionHost.binding.frNativeAds.removeAllViews()
                // Only the permission screen also hides its container on failure; the other modes
                // keep theirs visible but empty.
                com.bumptech.glide.AppUtils.gone(permissionHost.binding.frNativeAds)
            }
        }
    }
}
