/*
 * Handles the language screen's two clicks: picking a row and pressing the select button. Each
 * handler clears SHARE_PREF_CHANGE_LANGUAGE, copies the current locale's language code into the
 * "data" preferences, then branches on isOpenFirstApp. Outside first launch, both go to MainAct
 * with KEY_STOP_SOUND and finishAffinity. On first launch, a pick enables the select button and,
 * once, shows or requests the language-select native ad, and the button then opens onboarding.
 */
package languageflow

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.edit
import app.permission.dialog.NativeAdLoadCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import model.LanguageItem
import app.prefs.PreferenceStore

/**
 * The language screen's click handler: mode 0 takes a picked row, any other mode the select button.
 */
class LanguageClickHandler(private val activity: LanguageAct, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Mode 0 expects a LanguageItem and other modes a View; a mismatched argument throws
        // ClassCastException before either handler runs.
        if (mode == 0) activity.buildClickHandler()(arg as LanguageItem) else activity.buildNextClickHandler()(arg as View)
    }
}

/**
 * Callback for picking a language from the list: stores the choice, then either
 * continues to the main screen or enables the select button and shows the native ad.
 */
fun LanguageAct.buildClickHandler(): (LanguageItem) -> Unit = { item ->
    val sharedPreferences = preferenceStore.preferences
    if (sharedPreferences != null) {
        // With null preferences both writes are skipped, so the pick is neither flagged nor
        // stored, yet the handler still goes on.
        PreferenceStore.putBoolean(sharedPreferences, "SHARE_PREF_CHANGE_LANGUAGE", false)
    }

    if (sharedPreferences != null) {
        // The whole item is stored as Gson JSON under SHARE_PREF_CURRENT_LANGUAGE.
        val itemJson = Gson().toJson(item)
        PreferenceStore.putString("SHARE_PREF_CURRENT_LANGUAGE", sharedPreferences, itemJson)
    }

    val currentLanguageCode = preferenceStore.language?.locale?.language
    if (currentLanguageCode != null && currentLanguageCode.isNotEmpty()) {
        // Only a non-null, non-empty code is written, so otherwise any earlier KEY_LANGUAGE value
        // is kept.
        getSharedPreferences("data", Context.MODE_PRIVATE).edit {
            putString("KEY_LANGUAGE", currentLanguageCode)
        }
    }

    if (preferenceStore.isOpenFirstApp()) {
        binding.selectButton.isEnabled = true
        binding.selectButton.alpha = 1f

        // isFirstRun is cleared before the ad work, so later picks only re-enable the button and
        // never reload the ad.
        if (isFirstRun) {
            isFirstRun = false
            // If the network, the j_2 check or the isLoadNativeLanguageSelect flag fails, the ad
            // container is emptied and hidden.
            if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && j_2.f(this).c() && AppConfig.isLoadNativeLanguageSelect) {
                // A preloaded nativeLanguageSelectAd is rendered at once; without one, a new
                // request uses NativeAdLoadCallback with mode 1.
                if (AppConfig.nativeLanguageSelectAd != null) {
                    val container = binding.frAds
                    try {
                        container.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        container.visibility = View.GONE
                    }
                    Log.d("ntt", "Before loadAdsNativeLangInSplash: ${AppConfig.nativeLanguageSelectAd}")

                    val adView: NativeAdView
                    if (b_2.e().j()) {
                        //inflate big native ad
                        adView = LayoutInflater.from(this)
                            .inflate(R.layout.ads_native_lang_full, null) as NativeAdView
                    } else {
                        //inflate small native ad
                        adView = LayoutInflater.from(this)
                            .inflate(R.layout.ads_native_intro, null) as NativeAdView
                    }
                    // Earlier views are removed first so frAds holds only the new ad view when b_2
                    // fills it.
                    binding.frAds.removeAllViews()
                    binding.frAds.addView(adView)
                    //// Populate native
                    b_2.e().n(AppConfig.nativeLanguageSelectAd as NativeAd, adView)
                    Log.d("ntt", "After loadAdsNativeLangInSplash: ")

                } else {
                    val container = binding.frAds
                    try {
                        container.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        container.visibility = View.GONE
                    }

                    b_2.e().m(
                        this,
                        NativeAdLoadCallback(this, 1),
                        this.getString(R.string.native_language_select)
                    )
                }
            } else {
                binding.frAds.removeAllViews()
                binding.frAds.visibility = View.GONE
            }
        }
    } else {
        // Outside first launch a pick is final: back is disabled, and after starting MainAct,
        // finishAffinity closes this task's activities.
        binding.backButton.isEnabled = false
        val intent = Intent(this, MainAct::class.java)

        intent.putExtra("KEY_STOP_SOUND", true)
        com.bumptech.glide.AppUtils.startActivity(this, intent)
        finishAffinity()
    }
}

/**
 * Callback for the continue button: stores the chosen language, then opens
 * onboarding on first launch or the main screen otherwise.
 */
fun LanguageAct.buildNextClickHandler(): (View) -> Unit = {
    val sharedPreferences = preferenceStore.preferences
    if (sharedPreferences != null) {
        PreferenceStore.putBoolean(sharedPreferences, "SHARE_PREF_CHANGE_LANGUAGE", false)
    }

    val currentLanguageCode = preferenceStore.language?.locale?.language
    if (currentLanguageCode != null && currentLanguageCode.isNotEmpty()) {
        getSharedPreferences("data", Context.MODE_PRIVATE).edit {
            putString("KEY_LANGUAGE", currentLanguageCode)
        }
    }

    if (preferenceStore.isOpenFirstApp()) {
        // On first launch only this screen finishes before onboarding; otherwise finishAffinity
        // clears the task behind MainAct.
        com.bumptech.glide.AppUtils.startActivity(this, Intent(this, OnboardingAct::class.java))
        finish()
    } else {
        val intent = Intent(this, MainAct::class.java)
        intent.putExtra("KEY_STOP_SOUND", true)
        com.bumptech.glide.AppUtils.startActivity(this, intent)
        finishAffinity()
    }
}
