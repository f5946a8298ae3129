/*
 * Settings screen that loads stored alarm preferences into its switches, slider and vibration
 * options, and writes each switch or option change to preferenceStore as soon as it is made. The
 * sensitivity slider is saved only when the screen stops or back is pressed. Ad slots are shown or
 * hidden from network state and AppConfig flags, and frNativeAds shows a shimmer placeholder
 * before a cached or newly loaded native ad is placed in it. Vibration previews share the
 * main-thread handler, the two preview runnables and countDownTimer; resetAlarmState clears all of
 * them, and startCountdown clears them before starting new ones.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting

import actions.DismissRunnable
import actions.TimeoutRunnable
import ads.NativeAdConfig
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import config.AppConfig
import app.binding.SettingsBaseBinding
import kotlinx.coroutines.launch
import app.prefs.PreferenceStore
import timer.SettingCountdownTimer
import app.ads.nativead.AlarmHelper
import app.settings.actions.ActivitySettingInflater
import app.settings.actions.DelayedPostCoroutine
import app.settings.actions.NativeAdCoroutine
import app.settings.actions.SettingClickAction
import app.settings.actions.SettingClickHandler

class SettingAct : BaseBindingActivity<SettingsBaseBinding>(ActivitySettingInflater) {

    /**
     * Main-thread handler that holds the two preview runnables; resetAlarmState and startCountdown
     * remove both from it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * canAlarm and progressValue are set back to true and 100 by resetAlarmState, and no other
     * method here changes them.
     */
    var canAlarm = true
    var progressValue = 100

    val strongVibrationPreview = DismissRunnable(this)
    val heartbeatVibrationPreview = TimeoutRunnable(this)
    /**
     * Gate for startCountdown: while false, that method returns before it cancels or starts
     * anything.
     */
    var countdownEnabled = false
    /**
     * Kept so the running timer can be cancelled when a new one replaces it and when the screen
     * stops.
     */
    var countDownTimer: SettingCountdownTimer? = null
    /**
     * Set to true on resume and not set back to false in this class.
     */
    var resumed = false

    override fun initListeners() {
    }

    override fun initViews() {
        // The banner slot is shown only when the device is online, AppConfig.isLoadBannerSetting
        // is on and the extra check passes; otherwise rootFrame is collapsed.
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && AppConfig.isLoadBannerSetting &&
            com.nlbn.ads.util.j_2.f(this).c()
        ) {
            binding.rootFrame.visibility = View.VISIBLE
            val config = NativeAdConfig().apply {
                adUnitId = getString(R.string.banner_setting)
                layoutType = 2
            }
            com.nlbn.ads.util.b_2.e().k(this, binding.rootFrame, binding.shimmerView as ViewGroup, config)
        } else {
            binding.rootFrame.visibility = View.GONE
        }
        // The native slot is handled separately from the banner, under its own conditions.
        refreshNativeAd()

        // The stored sensitivity is the inverse of the bar position (see saveSettingsAndStop)
        binding.sensitivityBar.progress =
            (101 - (preferenceStore.preferences?.getInt("SHARE_PREF_SENSITIVITY", 30) ?: 30))

        // Each switch shows its stored flag; the lock-screen switch is synced in onResume instead.
        binding.lightScreenSetting.setChecked(preferenceStore.isLightScreenEnabled())
        binding.flashSetting.setChecked(preferenceStore.isFlashEnabled())
        binding.vibrateSetting.setChecked(preferenceStore.isVibrateEnabled())
        binding.soundSetting.setChecked(preferenceStore.isSoundEnabled())

        // Restores the vibration radio group after the switches are set.
        restoreSelection()

        // Shows the stored countdown with an s suffix, so the default 3 becomes "3s".
        binding.countdownText.text =
            "${(preferenceStore.preferences?.getInt("SHARE_PREF_COUNTDOWN_ACTIVE", 3) ?: 3)}s"

        // When no language is stored, getLanguage() returns null and the text is set to null.
        binding.languageText.text = preferenceStore.getLanguage()?.name
    }

    override fun initObservers() {
        com.bumptech.glide.AppUtils.onClick(binding.imvBack) {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each switch stores its new value and then echoes it onto the view, so the stored flag
        // and the shown state agree.
        binding.lightScreenSetting.setOnSwitch {
            preferenceStore.setLightScreenEnabled(it)
            binding.lightScreenSetting.setChecked(it)
        }

        // The lock-screen value is passed to SettingClickHandler with code 5 rather than written
        // here; onResume re-reads isShowPasswordScreen, so the switch shows the stored state each
        // time the screen resumes.
        binding.lockScreenSetting.setOnSwitch { enabled ->
            SettingClickHandler(this, 5).invoke(enabled)
            binding.lockScreenSetting.setChecked(enabled)
        }

        binding.flashSetting.setOnSwitch {
            preferenceStore.setFlashEnabled(it)
            binding.flashSetting.setChecked(it)
        }

        binding.vibrateSetting.setOnSwitch {
            preferenceStore.setVibrateEnabled(it)
            binding.vibrateSetting.setChecked(it)
        }

        binding.soundSetting.setOnSwitch {
            preferenceStore.setSoundEnabled(it)
            binding.soundSetting.setChecked(it)
        }
        // The three vibration options form one radio group: each click stores its type (0 default,
        // 1 strong, 2 heartbeat), checks only itself and triggers a vibration through AlarmHelper.
        binding.vibrateDefaultSetting.setOnClick {
            preferenceStore.setVibrateType(0)
            binding.vibrateDefaultSetting.setChecked(true)
            binding.vibrateStrongSetting.setChecked(false)
            binding.vibrateHeartbeatSetting.setChecked(false)
            AlarmHelper.triggerVibration(this)
        }
        binding.vibrateStrongSetting.setOnClick {
            preferenceStore.setVibrateType(1)
            binding.vibrateDefaultSetting.setChecked(false)
            binding.vibrateStrongSetting.setChecked(true)
            binding.vibrateHeartbeatSetting.setChecked(false)
            AlarmHelper.triggerVibration(this)
        }
        binding.vibrateHeartbeatSetting.setOnClick {
            preferenceStore.setVibrateType(2)
            binding.vibrateDefaultSetting.setChecked(false)
            binding.vibrateStrongSetting.setChecked(false)
            binding.vibrateHeartbeatSetting.setChecked(true)
            AlarmHelper.triggerVibration(this)
        }

        // Countdown and language rows go through SettingClickHandler with codes 1 and 2, and pass
        // on the click argument.
        com.bumptech.glide.AppUtils.onClick(binding.llCountdown) {
            SettingClickHandler(this, 1).invoke(it)
        }

        com.bumptech.glide.AppUtils.onClick(binding.llLanguage) {
            SettingClickHandler(this, 2).invoke(it)
        }

        // Share, rate and policy rows map to SettingClickAction codes 0, 1 and 2.
        binding.shareTitle.setOnClick {
            SettingClickAction(this, 0).invoke()
        }

        binding.btnRate.setOnClick {
            SettingClickAction(this, 1).invoke()
        }

        binding.policyTitle.setOnClick {
            SettingClickAction(this, 2).invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Once the rated flag is stored, the rate button is hidden on every resume.
            if (preferenceStore.preferences?.getBoolean("SHARE_PREF_RATED", false) == true) {
                com.bumptech.glide.AppUtils.gone(binding.btnRate)
            }
            // Re-reads the lock-screen state from storage, so a change made while another screen
            // was on top shows up here.
            binding.lockScreenSetting.setChecked(preferenceStore.isShowPasswordScreen())
            resumed = true
            com.nlbn.ads.util.b_2.d().c(SettingAct::class.java)
            // isStopped comes from the base class; when it is set, it is cleared and the native ad
            // is reloaded so the slot is filled again on return.
            if (isStopped) {
                isStopped = false
                refreshNativeAd()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // This runs outside the try, so the native slot's visibility is still updated if an
        // earlier step throws. It checks only network state and the flag, not the extra condition
        // that refreshNativeAd also checks.
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && AppConfig.isLoadNativeSetting) {
            com.bumptech.glide.AppUtils.visible(binding.frNativeAds)
        } else {
            com.bumptech.glide.AppUtils.gone(binding.frNativeAds)
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves the slider and stops any running preview whenever the screen leaves the
        // foreground.
        saveSettingsAndStop()
    }

    override fun onBackPressed() {
        // Saved before super handles the back press; a second call from onStop writes the same
        // value and removes callbacks that are already gone.
        saveSettingsAndStop()
        super.onBackPressed()
    }

    fun saveSettingsAndStop() {
        try {
            // Turns the bar position back into the stored scale: bar 100 stores 1, and bar 71
            // stores the default 30.
            val sensitivity = (101 - binding.sensitivityBar.progress)
            preferenceStore.preferences?.let {
                PreferenceStore.putInt(it, "SHARE_PREF_SENSITIVITY", sensitivity)
            }
            // Runs even when preferences is null, so previews and the timer are still stopped.
            resetAlarmState()
            countDownTimer?.cancel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Unchecks all three options before checking the stored one, so a type outside 0–2 leaves none
     * checked. A known type also goes to startCountdown.
     */
    fun restoreSelection() {
        try {
            binding.vibrateDefaultSetting.setChecked(false)
            binding.vibrateStrongSetting.setChecked(false)
            binding.vibrateHeartbeatSetting.setChecked(false)
            when (preferenceStore.getVibrateType()) {
                0 -> {
                    binding.vibrateDefaultSetting.setChecked(true)
                    startCountdown(0)
                }

                1 -> {
                    binding.vibrateStrongSetting.setChecked(true)
                    startCountdown(1)
                }

                2 -> {
                    binding.vibrateHeartbeatSetting.setChecked(true)
                    startCountdown(2)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetAlarmState() {
        try {
            // Puts the alarm fields back to their starting values and drops both queued previews
            // and any ongoing vibration, so nothing keeps vibrating after the screen leaves.
            progressValue = 100
            canAlarm = true
            handler.removeCallbacks(strongVibrationPreview)
            handler.removeCallbacks(heartbeatVibrationPreview)
            AlarmHelper.cancelVibration(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * selected uses the same 0–2 codes as the vibration options.
     */
    fun startCountdown(selected: Int) {
        try {
            if (!countdownEnabled) return
            // Stops the previous preview before the next one starts, so two patterns are not
            // queued together.
            handler.removeCallbacks(strongVibrationPreview)
            handler.removeCallbacks(heartbeatVibrationPreview)
            AlarmHelper.cancelVibration(this)
            // The delayed post runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                when (selected) {
                    0 -> DelayedPostCoroutine(0, this@SettingAct).run()
                    1 -> DelayedPostCoroutine(1, this@SettingAct).run()

                    2 -> DelayedPostCoroutine(2, this@SettingAct).run()
                }
            }

            // Only one timer is kept: the old one is cancelled before the new one is stored in
            // countDownTimer and started.
            countDownTimer?.cancel()
            // Heartbeat (2) gets 5000 ms; default (0) and strong (1) get 2000 ms.
            val interval = if (selected == 2) 5000L else 2000L
            SettingCountdownTimer(this, interval).also { countDownTimer = it }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshNativeAd() {
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && com.nlbn.ads.util.j_2.f(this).c() &&
            AppConfig.isLoadNativeSetting
        ) {
            com.bumptech.glide.AppUtils.visible(binding.frNativeAds)
            val inflater = LayoutInflater.from(this)

            // The shimmer placeholder is added first, so the slot is not empty while an ad is
            // being resolved.
            val smallNativeShimmer =
                inflater.inflate(R.layout.layout_native_small_media_shimer, null)
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.addView(smallNativeShimmer)

            // An ad already held in AppConfig.settingNativeAd is bound into the small native
            // layout in place of the shimmer. Otherwise loading starts in lifecycleScope and the
            // shimmer stays in the slot for now.
            if (AppConfig.settingNativeAd != null) {
                val smallNative =
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_native_small_media, null) as NativeAdView
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(smallNative)
                com.nlbn.ads.util.b_2.e().n(AppConfig.settingNativeAd as NativeAd, smallNative)
            } else {
                lifecycleScope.launch {
                    NativeAdCoroutine(this@SettingAct).run()
                }
            }
        } else {
            // When offline or disabled, the slot is hidden and emptied so no old ad view stays
            // inside it.
            com.bumptech.glide.AppUtils.gone(binding.frNativeAds)
            binding.frNativeAds.removeAllViews()
        }
    }
}
