/*
 * Entry screen that reads the force_update remote flag and passes it, with a SplashNavigator, to
 * an update listener. It then sets up the splash progress view, with a maximum of 90 when online
 * and 60 when offline, and stores the first-open flag in preferences. proceedToNextScreen seeds
 * default sounds and language on first open, then starts LanguageAct on both paths and finishes.
 * onResume may post a delayed ad step that carries onboardAction, and onStop and onDestroy both
 * dismiss the ad manager's dialog if it is showing.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.splash

import android.content.Intent
import android.os.Handler
import app.ui.BaseBindingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import app.binding.SplashBaseBinding
import app.core.SdkHelper
import listener.SplashSwipeListener
import model.LanguageItem
import navigation.SplashNavigator
import onboarding.OnboardCompleteAction
import app.prefs.PreferenceStore
import app.ads.nativead.AppUpdateListener
import java.util.Locale

class SplashAct : BaseBindingActivity<SplashBaseBinding>(SplashBaseBinding::inflate) {
    var onboardAction: OnboardCompleteAction? = null

    override fun initViews() {
        // getRemoteBoolean gives false when Firebase Remote Config holds no value for the key.
        val isForceUpdate = getRemoteBoolean("force_update")
        AppUpdateListener(this, isForceUpdate, SplashNavigator(this))

        binding.splashView.apply {
            try {
                if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this@SplashAct)) {
                    setMax(90)
                } else {
                    setMax(60)
                }
                setProgress(0)
                setSwipe(SplashSwipeListener())
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Written each time the view is created, not only on the first launch.
        preferenceStore.preferences?.let {
            PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", true)
        }
    }

    override fun initObservers() {
    }

    override fun initListeners() {
    }

    override fun onDestroy() {
        super.onDestroy()
        val adManager = com.nlbn.ads.util.b_2.e()
        // The dialog is checked for null and for isShowing before dismiss; onStop runs the same
        // check.
        val dialog = adManager.b
        if (dialog != null && dialog.isShowing) {
            adManager.b.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        val adManager = com.nlbn.ads.util.b_2.e()
        val action = onboardAction
        // The next step is posted only when the ad manager's check passes. It runs one second
        // later and carries the onboardAction read at resume time.
        if (adManager.h()) {
            Handler(mainLooper).postDelayed(
                android.support.v4.media.i_2(adManager, 1, this, action),
                1000L
            )
        }
    }

    override fun onStop() {
        super.onStop()
        val adManager = com.nlbn.ads.util.b_2.e()
        val dialog = adManager.b
        if (dialog != null && dialog.isShowing) {
            adManager.b.dismiss()
        }
    }

    fun proceedToNextScreen() {
        try {
            // Both branches open LanguageAct. The first-open branch also stores the default sound
            // list and, when no language is stored yet, stores English as the current language.
            if (preferenceStore.isOpenFirstApp()) {
                preferenceStore.setSoundList(SdkHelper.defaultSounds(this))
                if (preferenceStore.getLanguage() == null) {
                    saveDefaultLanguage()
                }
                com.bumptech.glide.AppUtils.startActivity(this, Intent(this, LanguageAct::class.java))
            } else {
                com.bumptech.glide.AppUtils.startActivity(this, Intent(this, LanguageAct::class.java))
            }
            // Finishing takes the splash off the back stack, so pressing back in LanguageAct does
            // not return here.
            finish()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun saveDefaultLanguage() {
        try {
            // English is stored as the selected item with id 0. It is serialized to JSON with Gson
            // under SHARE_PREF_CURRENT_LANGUAGE.
            val defaultLanguage =
                LanguageItem(
                    id = 0,
                    name = "English",
                    asset = "file:///android_asset/icon_language/ic_english.webp",
                    locale = Locale.ENGLISH,
                    isSelected = true
                )
            preferenceStore.preferences?.let {
                PreferenceStore.putString("SHARE_PREF_CURRENT_LANGUAGE", it, Gson().toJson(defaultLanguage))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Reads a boolean from the Firebase Remote Config singleton; a key with no value gives
         * false.
         */
        @JvmStatic
        fun getRemoteBoolean(key: String): Boolean {
            return FirebaseRemoteConfig.getInstance().getBoolean(key)
        }
    }
}
