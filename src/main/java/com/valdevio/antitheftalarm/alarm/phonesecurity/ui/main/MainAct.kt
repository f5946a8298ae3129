/*
 * Runs the home screen: it lists the alarm sounds, shows whether the alarm is armed and whether
 * the needed permissions are granted, and hosts the rating dialog, the in-app update check and
 * ads. The companion's activeState LiveData is the in-process armed flag; this activity observes
 * it and stopAlarm sets it to false. SHARE_PREF_ACTIVE in preferences keeps the same state across
 * restarts. Permission status is cached in overlayPermissionGranted and recomputed by
 * updatePermissionState, which onResume calls last. Preference counters decide when the rating
 * dialog appears at start and on back.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main

import app.ui.adapters.SoundAdapter
import ads.AdCallbackFactory
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import app.alarm.callbacks.FunctionObserver
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import banner.CollapseBannerConfig
import config.AppConfig
import kotlinx.coroutines.launch
import app.core.SdkHelper
import app.binding.HomeContentBinding
import app.permission.dialog.RatingDialog
import app.permission.dialog.SelectStepDialog
import app.main.AdLoadCoroutine
import app.main.InstallStateListener
import app.main.MainActionHandler
import app.main.MainCountdownTimer
import app.main.RatingCallback
import model.SoundItem
import app.prefs.PreferenceStore
import util.SoundAdapterListener
import utils.PermissionUtils

class MainAct : BaseBindingActivity<HomeContentBinding>(HomeContentBinding::inflate), SoundAdapterListener {
    /**
     * Released and set to null in onStop only when it is playing at that moment; a paused player
     * stays referenced.
     */
    var mediaPlayer: MediaPlayer? = null
    var alarmRunning = false
    /**
     * Cancelled by both stopAlarm and onStop; the safe call means neither one needs a timer to
     * exist.
     */
    var alarmTimer: MainCountdownTimer? = null
    lateinit var soundAdapter: SoundAdapter
    val UPDATE_REQUEST_CODE: Int = 1
    /**
     * On Android 13 and up this means both notifications and overlay are allowed; below that it
     * means overlay only. updatePermissionState reads the old value before it overwrites it.
     */
    var overlayPermissionGranted = false
    /**
     * registerForActivityResult must run before the activity reaches STARTED; as field
     * initializers, these launchers register during construction, which meets that rule.
     */
    val playSoundLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.constraintlayout.core.state.b_2(19)
    )
    val notificationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.constraintlayout.core.state.b_2(20)
    )
    lateinit var appUpdateManager: AppUpdateManager
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        androidx.core.view.inputmethod.a_2(this, 3)
    )
    lateinit var selectStepActivateDialog: SelectStepDialog
    init {
        InstallStateListener(this)
    }


    /**
     * The observer is bound to this activity's lifecycle. It gets activeState changes only while
     * the activity is started, it receives the current value when observation begins, and it is
     * removed on destroy.
     */
    override fun initListeners() {
        activeState.observe(this, FunctionObserver(1, MainActionHandler(this, 2)))
    }

    override fun initObservers() {
        com.bumptech.glide.AppUtils.onClick(binding.tvActive, MainActionHandler(this, 3))

        com.bumptech.glide.AppUtils.onClick(binding.imvSetting, MainActionHandler(this, 4))
        com.bumptech.glide.AppUtils.onClick(binding.imvHelp, MainActionHandler(this, 5))
        com.bumptech.glide.AppUtils.onClick(binding.llMore, MainActionHandler(this, 6))

        binding.effectView.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 2))
    }

    override fun initViews() {
        // A missing selected sound falls back to the first default sound, so defaultSounds must
        // not be empty. The stored sound list must be non-null, or the !! throws here.
        val selectedItem = preferenceStore.selectedSound
        val soundList = preferenceStore.soundList
        soundAdapter = SoundAdapter(this, soundList!!, selectedItem ?: SdkHelper.defaultSounds(this)[0], this)
        binding.soundList.adapter = soundAdapter
        val consentHelper = com.nlbn.ads.util.j_2.f(this)
        if (!consentHelper.d() && !consentHelper.e()) {
            consentHelper.b?.reset()
        }
        consentHelper.g(this, androidx.constraintlayout.helper.widget.a_2(this, 10))
        // Cleared every time this screen is created, not only the first time.
        preferenceStore.preferences?.let {
            PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", false)
        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(InstallStateListener(this))
        // appUpdateInfo is an asynchronous Task, and the handler runs only on success. onResume
        // repeats this query with handler code 1 instead of 0.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { MainActionHandler(this, 0)(it) }

        selectStepActivateDialog = SelectStepDialog(this)
        // On Android 13 and up the granted flag also needs AppUtils.canPostNotifications(this). Below that, only overlay
        // permission counts.
        overlayPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.bumptech.glide.AppUtils.canPostNotifications(this) && Settings.canDrawOverlays(this)
        } else {
            Settings.canDrawOverlays(this)
        }

        // Missing preferences count as zero alarms and not rated. Example: with count_alarm at 5
        // and SHARE_PREF_RATED false, the banner is hidden and the rating dialog opens; at 4,
        // nothing happens.
        val countAlarm = preferenceStore.preferences?.getInt("count_alarm", 0) ?: 0
        val isRated = preferenceStore.preferences?.getBoolean("SHARE_PREF_RATED", false) ?: false
        if (!isRated && (countAlarm == 2 || countAlarm == 5 || countAlarm == 8 || countAlarm == 11)
        ) {
            binding.banner.visibility = View.GONE
                val rateDialog = RatingDialog(this).apply {
                    onRate = RatingCallback(this@MainAct, this, 1)
                    onDismiss = RatingCallback(this@MainAct, this, 2)
                }
                rateDialog.show()
        }
    }

    /**
     * Recomputes permission state and syncs the label text, colour and background, the step dialog
     * and SHARE_PREF_GRANTED_PERMISSION. Only a granted result is saved. A denied result updates
     * the field and the UI but leaves the stored flag as it was.
     */
    fun updatePermissionState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                com.bumptech.glide.AppUtils.canPostNotifications(this) && Settings.canDrawOverlays(this)
            } else {
                Settings.canDrawOverlays(this)
            }
            if (permissionsGranted) {
                selectStepActivateDialog.dismiss()
                // Only a label that still shows the permission prompt goes back to "tap to activate".
                if (!overlayPermissionGranted) binding.tvActive.text = getString(R.string.str_tap_to_active)
                overlayPermissionGranted = true
                binding.tvActive.setTextColor(resources.getColor(R.color.white))
                binding.tvActive.background = null
                preferenceStore.preferences?.let {
                    PreferenceStore.putBoolean(it, "SHARE_PREF_GRANTED_PERMISSION", overlayPermissionGranted)
                }
            } else {
                selectStepActivateDialog.refreshState()
                overlayPermissionGranted = false
                binding.tvActive.text = getString(R.string.active_permission)
                binding.tvActive.setTextColor(resources.getColor(R.color.color_FF7F4C))
                binding.tvActive.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_active_per)
            }
        } else {
            // Below Android 13 only overlay permission is checked. Unlike the branch above, a
            // granted check always resets the label to tap-to-activate, whatever it showed before.
            val permissionsGranted = Settings.canDrawOverlays(this)
            if (permissionsGranted) {
                selectStepActivateDialog.dismiss()
                binding.tvActive.text = getString(R.string.str_tap_to_active)
                binding.tvActive.background = null
                binding.tvActive.setTextColor(resources.getColor(R.color.white))
                overlayPermissionGranted = true
                preferenceStore.preferences?.let {
                    PreferenceStore.putBoolean(it, "SHARE_PREF_GRANTED_PERMISSION", overlayPermissionGranted)
                }
            } else {
                overlayPermissionGranted = false
                selectStepActivateDialog.refreshState()
                binding.tvActive.text = getString(R.string.active_permission)
                binding.tvActive.setTextColor(resources.getColor(R.color.color_FF7F4C))
                binding.tvActive.background =
                    ContextCompat.getDrawable(this, R.drawable.bg_active_per)

            }
        }
    }



    /** Called with the overlay settings' result: restyles the label and refreshes or closes the step sheet. */
    fun onOverlayPermissionResult() {
        updatePermissionState()
    }

    /**
     * Moves the selected sound to the top, inserts placeholder rows and copies names from the
     * default sounds, then hands the list to the adapter. The adapter is not touched when either
     * the selected sound or the stored list is null.
     */
    fun refreshSoundList() {
        runCatching {
            val selectedItem = preferenceStore.selectedSound
            if (selectedItem != null) {
                // The avatar animation is loaded but made invisible, which keeps its layout space,
                // while the static image is shown.
                binding.imvAvatar.setAnimation(selectedItem.animation)
                com.bumptech.glide.AppUtils.showImage(binding.imgDefault, selectedItem.imageRes)
                com.bumptech.glide.AppUtils.visible(binding.imgDefault)
                com.bumptech.glide.AppUtils.invisible(binding.imvAvatar)
            }

            val soundList = preferenceStore.soundList
            val defaultSounds = SdkHelper.defaultSounds(this)
            if (soundList != null) {
                if (selectedItem != null) {
                    val existing = soundList.find { it.id == selectedItem.id }
                    // Removing the existing entry first stops the selected sound from appearing
                    // twice once it is inserted at index 0.
                    existing?.let { soundList.remove(it) }
                    soundList.add(0, selectedItem)
                    // Placeholder rows at fixed positions in the list
                    soundList.add(1, SoundItem(90, "", "", 99, 99, true))
                    soundList.add(7, SoundItem(91, "", "", 99, 99, true))
                    soundList.add(13, SoundItem(92, "", "", 90, 99, true))
                    soundList.add(19, SoundItem(93, "", "", 90, 99, true))
                    // Only rows whose id matches a default sound take that sound's name; the
                    // others keep the name they had.
                    for (item in soundList) {
                        val sound = defaultSounds.find { it.id == item.id }
                        if (sound != null) {
                            item.name = sound.name
                        }
                    }
                    soundAdapter.sounds = soundList
                    soundAdapter.notifyDataSetChanged()
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }



    /**
     * Clears the armed state in LiveData first, which notifies observers such as the one from
     * initListeners. It then clears it in preferences and AppConfig and resets the UI. If any step
     * throws, runCatching stops there and the remaining steps are skipped, including the timer
     * cancel.
     */
    fun stopAlarm() {
        runCatching {
            activeState.value = false
            preferenceStore.preferences?.let {
                PreferenceStore.putBoolean(it, "SHARE_PREF_ACTIVE", false)
            }

            AppConfig.deactivate(this)

            alarmRunning = false

            // Update UI elements
            binding.imvAvatar.alpha = 0.2f
            binding.imgDefault.alpha = 0.2f
            binding.tvActive.text = getString(R.string.str_tap_to_active)
            alarmTimer?.cancel()
        }.onFailure {
            it.printStackTrace()
        }
    }
    /**
     * Does nothing without a network connection; the interstitial is requested with the
     * inter_home_sound unit string.
     */
    fun showInterstitialAd() {
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this)) {
            Log.d("ttn", "chay vo day 2 ")
            com.nlbn.ads.util.b_2.e().l(this, getString(R.string.inter_home_sound),
                AdCallbackFactory(2)
            )
        }
    }

    override fun onBackPressed() {
        // count_exit defaults to 1, so on an unrated install the first back press opens the rating
        // dialog. That path hides the banner and neither increments the counter nor calls super,
        // so the activity stays open. Any other count increments it and goes back.
        val countExit = preferenceStore.preferences?.getInt("count_exit", 1) ?: 1
        val isRated = preferenceStore.preferences?.getBoolean("SHARE_PREF_RATED", false) ?: false
        if ( !isRated &&
            (  countExit == 1 || countExit == 3 || countExit == 5 || countExit == 7)
        ) {
            binding.banner.visibility = View.GONE
                val rateDialog = RatingDialog(this).apply {
                    onRate = RatingCallback(this@MainAct, this, 4)
                    onDismiss = RatingCallback(this@MainAct, this, 5)
                }
                rateDialog.show()
        } else  {
            preferenceStore.incrementExitCount()
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the base teardown, so AppConfig.mainActive reads false once this activity
        // is destroyed.
        AppConfig.mainActive = false

    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 10002 is handled. An empty result array throws and is caught, which
        // also skips updatePermissionState.
        if (requestCode != 10002) return

        runCatching {
            val permission = permissions[0]
            // shouldShowRequestPermissionRationale is true after an ordinary earlier denial and
            // false after a permanent one.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                PermissionUtils.showRationale(this, shouldShowRequestPermissionRationale(permission))
            }
            updatePermissionState()
        }.onFailure {
            it.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        // The update info is queried again on every resume and handled with code 1, not the code 0
        // used at creation.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { MainActionHandler(this, 1).onUpdateInfo(it) }
        // skipResumeAd is one-shot: when set, it suppresses the call below for this one resume and
        // is then cleared.
        if(AppConfig.skipResumeAd){
            AppConfig.skipResumeAd = false
        }else {
            com.nlbn.ads.util.b_2.d().c(MainAct::class.java)
        }
        // isStopped is reset here, so the native ad reload and the sound list refresh run once
        // each time the flag is set, not on every resume.
        if (isStopped) {
            isStopped = false
            if (AppConfig.nativeAdAll==null) {
                Log.d("ziko", "onResume: loadnative all null")
                lifecycleScope.launch { AdLoadCoroutine(this@MainAct).load() }
            }
            // The adapter's playing flag is cleared before the list is rebuilt.
            soundAdapter.playing = false
            refreshSoundList()
        }
        // The banner shows only when there is a network and the collapsible banner is enabled in
        // config; if either is missing, the banner is hidden with gone.
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && CollapseBannerConfig.enabled) {

                com.bumptech.glide.AppUtils.visible(binding.banner)

        } else {

                com.bumptech.glide.AppUtils.gone(binding.banner)

        }

        // Same avatar update as at the start of refreshSoundList, repeated on every resume,
        // including when isStopped was false.
        val selectedItem = preferenceStore.selectedSound
        if (selectedItem != null) {
            binding.imvAvatar.setAnimation(selectedItem.animation)
            com.bumptech.glide.AppUtils.showImage(binding.imgDefault, selectedItem.imageRes)
            com.bumptech.glide.AppUtils.visible(binding.imgDefault)
            com.bumptech.glide.AppUtils.invisible(binding.imvAvatar)
        }

        // getIntent() keeps returning the launching intent, so KEY_STOP_SOUND is removed once it
        // has stopped the alarm, and an alarm armed later survives the next resume.
        if (intent.extras != null) {

            val stopSound = intent.extras!!.getBoolean("KEY_STOP_SOUND")
            if (stopSound) {
                stopAlarm()
                intent.removeExtra("KEY_STOP_SOUND")
            }
        }
        // viewDisable is hidden on every resume. updatePermissionState runs last, so its label and
        // styling apply after everything above.
        com.bumptech.glide.AppUtils.gone(binding.viewDisable)
        updatePermissionState()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onStart() {
        super.onStart()
    }

    /**
     * The label follows the saved SHARE_PREF_ACTIVE flag, not the activeState LiveData.
     */
    override fun onStop() {
        super.onStop()
        val active = (preferenceStore.preferences?.getBoolean("SHARE_PREF_ACTIVE", false)) ?: false
        if (active) {
            binding.tvActive.text = getString(R.string.str_tap_to_deactivate)
        } else {
            binding.tvActive.text = getString(R.string.str_tap_to_active)
        }
        alarmTimer?.cancel()
        mediaPlayer?.let {
            if (it.isPlaying) {
            it.stop()
            it.release()
            mediaPlayer = null
            }
        }

    }

    companion object {
        /**
         * A process-wide armed flag shared by all instances. It starts false and returns to false
         * when the process restarts, unlike SHARE_PREF_ACTIVE.
         */
        val activeState = MutableLiveData(false)

    }
}
