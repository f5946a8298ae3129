/*
 * Lets the user choose an alarm sound and a duration, preview the sound with torch and vibration,
 * and save these settings to preferenceStore before returning to MainAct. initViews creates
 * soundAdapter and reads the volume, switch states and camera id. initListeners then fills the
 * duration and sound lists and marks the stored choices, and initObservers attaches ClickHandler
 * instances to the adapters and controls. Both of these read soundAdapter, which is lateinit, so
 * initViews has to run first. togglePlayback and stopPlayback share isPlaying, mediaPlayer and the
 * delayed stopRunnable, and onStop and the save path both stop playback and turn off the torch.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ads.banner.BannerConfig
import ads.AdCallbackFactory
import app.ads.nativead.AlarmHelper
import banner.CollapseBannerConfig
import app.binding.SettingsBinding as PlaySoundBinding
import config.AppConfig
import model.SoundItem
import model.TimeDelayItem
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.BaseBindingActivity
import app.ui.adapters.SoundListAdapter
import app.ui.adapters.TimeDelayAdapter
import app.ui.playsound.handlers.ClickHandler
import app.ui.playsound.handlers.LoadNativeAdRoutine
import app.ui.playsound.handlers.PlaySoundBindingFactory
import app.ui.playsound.handlers.SeekBarHandler
import app.ui2.CheckedChangeHandler
import kotlinx.coroutines.launch
import onboarding.OnboardCompleteAction

class PlaySoundAct : BaseBindingActivity<PlaySoundBinding>(PlaySoundBindingFactory) {

    companion object {
        const val STATE_NONE = 0
    }

    /**
     * The sound shown and previewed, taken from the KEY_DETAIL extra or else from the stored
     * selection, and written back by saveSettingsAndExit; while it is null, togglePlayback does
     * nothing.
     */
    var selectedItem: SoundItem? = null
    private lateinit var audioManager: AudioManager
    var mediaPlayer: MediaPlayer? = null
    /**
     * Decides whether togglePlayback starts a preview or stops the running one.
     */
    var isPlaying = false
    private var cameraManager: CameraManager? = null
    private var torchTurnedOff = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned at the end of initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var soundAdapter: SoundListAdapter
    /**
     * Stays empty when the camera id lookup fails, and both torch calls check isNotEmpty, so the
     * torch is then left alone.
     */
    private var cameraId: String = ""
    val durationAdapter by lazy { TimeDelayAdapter(this) }
    /**
     * Preview length in seconds, replaced by the stored duration in initListeners and multiplied
     * by 1000 wherever a millisecond value is needed.
     */
    var duration = 15
    /**
     * Bound to the main looper, so stopRunnable runs on the UI thread, where it may touch the
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * togglePlayback posts this with a delay of duration seconds, and stopPlayback removes it, so
     * a manual stop also cancels the pending one.
     */
    private val stopRunnable = com.bumptech.glide.m_2(this, 2)

    override fun initListeners() {

        // TIMER ADAPTER


        durationAdapter.items.clear()
        // Offers four fixed choices of 15, 30, 60 and 120 seconds; the true flag on the first one
        // is overwritten by the loop below.
        val durationItems = arrayOf(
            TimeDelayItem(15, getString(R.string.str_15s), true),
            TimeDelayItem(30, getString(R.string.str_30s), false),
            TimeDelayItem(60, getString(R.string.str_1m), false),
            TimeDelayItem(
                120, getString(R.string.str_2m), false
            )
        ).toList()


        // Selects the item whose seconds equal the stored duration; if the stored value is, say,
        // 45, no item ends up selected.
        durationItems.forEach { timeDelayItem ->
            timeDelayItem.isSelected =
                timeDelayItem.seconds == preferenceStore.getDuration()
        }


        // The list was cleared first, so running this again does not duplicate the four items.
        durationAdapter.items.addAll(durationItems)
        durationAdapter.notifyDataSetChanged()

        duration = preferenceStore.getDuration()
        // SELECT ITEM
        if (intent.extras != null) {
            // If KEY_DETAIL holds something other than a SoundItem, the cast throws
            // ClassCastException; the title, animation and image steps are then skipped and the
            // error is only printed.
            kotlin.runCatching {
                selectedItem = intent?.extras?.getSerializable("KEY_DETAIL") as SoundItem?
                binding.tvTitle.text = selectedItem?.name
                // Without a selected item, the view falls back to police.json and img_police.
                binding.imvAvatar.setAnimation(
                    selectedItem?.animation ?: "police.json"
                )
                com.bumptech.glide.AppUtils.showImage(
                    binding.imgDefault, selectedItem?.imageRes ?: R.drawable.img_police
                )
            }.exceptionOrNull()?.printStackTrace()
        } else {
            kotlin.runCatching {
                selectedItem =
                    preferenceStore.getSelectedSound()
                binding.tvTitle.text = selectedItem?.name
                binding.imvAvatar.setAnimation(
                    selectedItem?.animation ?: "police.json"
                )
                com.bumptech.glide.AppUtils.showImage(
                    binding.imgDefault, selectedItem?.imageRes ?: R.drawable.img_police
                )
            }.exceptionOrNull()?.printStackTrace()
        }

        // SETUP LIST

        kotlin.runCatching {
            // When getSoundList returns null, the adapter keeps whatever items it already had.
            val soundList =
                preferenceStore.getSoundList()
            soundList?.forEach { soundItem ->
                soundItem.isSelected = soundItem.id == selectedItem?.id
            }

            soundList?.let {
                soundAdapter.items.clear()
                soundAdapter.items.addAll(soundList)

                soundAdapter.notifyDataSetChanged()

            }
        }.exceptionOrNull()?.printStackTrace()

    }


    override fun initObservers() {
        // One ClickHandler type serves four controls, told apart only by state: unset for sound
        // items, 1 for back, 2 for apply and 3 for a duration item.
        soundAdapter.onItemClick = ClickHandler(this)

        com.bumptech.glide.AppUtils.onClick(binding.imvBack, ClickHandler(this).apply { this.state = 1 })

        binding.tvPlay.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 3))
        binding.seekBar.setOnSeekBarChangeListener(SeekBarHandler(this))
        binding.switchSound.setOnCheckedChangeListener(
            CheckedChangeHandler(this, 1))
        com.bumptech.glide.AppUtils.onClick(binding.btnApply, ClickHandler(this).apply { this.state = 2 })
        durationAdapter.onItemClick = ClickHandler(this).apply { this.state = 3 }
    }

    override fun initViews() {
        // Requests an interstitial only when AppConfig holds none yet and the j_2 check passes.
        if (com.nlbn.ads.util.j_2.f(this).c() && AppConfig.interstitialAd == null) {
            showInterstitialAd()
        }
        // The first exception ends the whole block, so the volume, switches, camera id or the
        // duration adapter, set last, can be left unset while the error is only printed.
        kotlin.runCatching {
            if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this@PlaySoundAct) && com.nlbn.ads.util.j_2.f(this@PlaySoundAct).c()) {

                loadNativeAd()

                if (CollapseBannerConfig.enabled) {
                    binding.banner.visibility = View.GONE
                    // The remote cb_fetch_interval value serves as both the fetch and the refresh
                    // interval; toInt keeps only the low 32 bits of the Long.
                    val config = BannerConfig().apply {
                        layout = 4
                        val fetchInterval = FirebaseRemoteConfig.getInstance()
                            .getLong("cb_fetch_interval")
                            .toInt()
                        title = getString(R.string.banner_collapse_home)
                        this.fetchInterval = fetchInterval
                        this.refreshInterval = fetchInterval
                    }
                    com.nlbn.ads.util.b_2.e().k(
                        this@PlaySoundAct,
                        findViewById<ViewGroup>(R.id.banner),
                        findViewById<ViewGroup>(R.id.shimmer),
                        config
                    )
                } else {
                    // This branch also clears the native ad frame that loadNativeAd filled just
                    // above.
                    binding.banner.visibility = View.GONE
                    binding.frNativeAds.removeAllViews()
                    com.bumptech.glide.AppUtils.gone(binding.frNativeAds)
                    com.bumptech.glide.AppUtils.gone(binding.viewBottom)
                }
            }
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.let {
                // The seek bar's range is 0 up to the music stream's maximum, so its progress maps
                // directly to a stream volume level.
                binding.seekBar.max = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                binding.seekBar.progress = it.getStreamVolume(AudioManager.STREAM_MUSIC)
            }

            binding.switchSound.isChecked =
                preferenceStore.isSoundEnabled()
            binding.switchVibrate.isChecked =
                preferenceStore.isVibrateEnabled()
            binding.switchFlash.isChecked =
                preferenceStore.isFlashEnabled()

            cameraManager =
                this@PlaySoundAct.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Uses the first camera id; an empty list throws, which is caught here and yields an
            // empty id.
            cameraId = try {
                cameraManager!!.cameraIdList[0]
            } catch (e: Exception) {
                ""
            }

            binding.rcvTimeDelay.adapter = durationAdapter
        }.exceptionOrNull()?.printStackTrace()


        val recyclerView = binding.rcvSound
        recyclerView.setHasFixedSize(true)

        // Created outside the runCatching block, so soundAdapter is assigned even when that block
        // failed.
        soundAdapter = SoundListAdapter(this@PlaySoundAct)

        recyclerView.adapter = soundAdapter
    }

    fun showInterstitialAd() {
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this)) {
            Log.d("ttn", "chay vo day 2 ")
            // Runs only with a network connection; the result goes to AdCallbackFactory(3).
            com.nlbn.ads.util.b_2.e().l(
                this,
                getString(R.string.inter_choices_2),
                AdCallbackFactory(3)
            )
        }
    }

    /**
     * Puts a shimmer placeholder in the frame, then swaps it for the cached AppConfig.nativeAd
     * right away if one exists, or else loads one in lifecycleScope, which stops when the activity
     * is destroyed.
     */
    fun loadNativeAd() {
        if (AppConfig.isLoadNativeDetailAlarm) {
            com.bumptech.glide.AppUtils.visible(binding.frNativeAds)
            com.bumptech.glide.AppUtils.visible(binding.viewBottom)
            binding.frNativeAds.removeAllViews()
            val shimmer = LayoutInflater.from(this).inflate(
                R.layout.layout_native_small_media_shimer, null
            )
            binding.frNativeAds.addView(shimmer)
            if (AppConfig.nativeAd != null) {
                val nativeAdView = LayoutInflater.from(this).inflate(
                    R.layout.layout_native_small_media, null
                ) as NativeAdView
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(nativeAdView)
                com.nlbn.ads.util.b_2.e().n(AppConfig.nativeAd as NativeAd, nativeAdView)
            } else {
                lifecycleScope.launch(block = LoadNativeAdRoutine(this@PlaySoundAct))
            }
        } else {
            com.bumptech.glide.AppUtils.gone(binding.frNativeAds)
            com.bumptech.glide.AppUtils.gone(binding.viewBottom)
            binding.frNativeAds.removeAllViews()
        }
    }

    fun saveSettingsAndExit() {
        // sinceLastInter is the time since the last interstitial, in whatever unit
        // DeviceUtils.nowSeconds() and AppConfig.lastInterTime share. For example, 100 - 90 = 10 is
        // not over 15, so the settings are saved at once. None of the settings are written on the
        // ad branch.
        val sinceLastInter = com.bumptech.glide.DeviceUtils.nowSeconds() - AppConfig.lastInterTime
        // All four conditions must hold; the interstitial then runs with OnboardCompleteAction,
        // and saving is left to that path.
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && AppConfig.isLoadInterChoices2 && com.nlbn.ads.util.j_2.f(this).c() && sinceLastInter > 15) {
            com.nlbn.ads.util.b_2.e().o(
                this, AppConfig.interstitialAd, OnboardCompleteAction(this@PlaySoundAct, 1))
        } else {
            // Stops the preview, torch and vibration before the settings are read, so none of them
            // is still running after this screen closes.
            stopPlayback()
            turnOffTorch()
            // This switch-to-setting mapping must match the one used when the switches are
            // restored in initViews. switchSound is sound, switchVibrate is vibrate and switchFlash
            // is flash.
            val isSoundEnable = binding.switchSound.isChecked
            preferenceStore.setSoundEnabled(isSoundEnable)
            val isVibrateEnable = binding.switchVibrate.isChecked
            preferenceStore.setVibrateEnabled(isVibrateEnable)
            val isFlashEnable = binding.switchFlash.isChecked
            preferenceStore.setFlashEnabled(isFlashEnable)
            preferenceStore.setDuration(duration)
            preferenceStore.setSelectedSound(selectedItem)

            // Stores the seek bar position, which lies between 0 and the music stream maximum set
            // in initViews.
            preferenceStore.setVolumeLevel(binding.seekBar.progress)
            com.bumptech.glide.AppUtils.startActivity(this, Intent(this, MainAct::class.java).apply {
                putExtra(
                    "KEY_STOP_SOUND", true
                )
            })
            // Closes this activity and the ones below it in the same task after MainAct has been
            // started with KEY_STOP_SOUND set.
            finishAffinity()
        }
    }

    /**
     * The play image: starts a looping preview of the shown sound (paused while the sound switch
     * is off), with the torch and vibration when their switches are on, and stops it after the
     * chosen duration; while it plays, a tap stops it.
     */
    fun togglePlayback() {
        // A second tap during a preview stops it, and the return keeps a new preview from
        // starting.
        if (isPlaying) {
            stopPlayback()
            turnOffTorch()
            return
        }
        kotlin.runCatching {
            // The return inside the inline runCatching leaves togglePlayback itself, so a null
            // item leaves isPlaying false.
            val item = selectedItem ?: return
            isPlaying = true
            binding.tvPlay.setImageResource(R.drawable.ic_detail_close)
            com.bumptech.glide.AppUtils.visible(binding.imvEffect)
            com.bumptech.glide.AppUtils.visible(binding.imvAvatar)
            com.bumptech.glide.AppUtils.invisible(binding.imgDefault)
            binding.imvEffect.playAnimation()
            binding.imvAvatar.playAnimation()
            // Releases any earlier player before a new one is created.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().also { com.bumptech.glide.AppUtils.playSound(it, this, item.soundRes, null) }
            // With the sound switch off, the player is paused right after it starts, so the
            // preview runs silent.
            if (!binding.switchSound.isChecked) mediaPlayer?.pause()
            if (binding.switchFlash.isChecked && cameraId.isNotEmpty()) {
                torchTurnedOff = false
                cameraManager?.setTorchMode(cameraId, true)
            }
            // The vibration gets the duration in milliseconds, for example 30 seconds gives 30000.
            if (binding.switchVibrate.isChecked) AlarmHelper.vibrateOnce(this, duration * 1000, true)
            // The Long multiplier keeps the delay a Long; 120 seconds gives 120000 ms.
            handler.postDelayed(stopRunnable, duration * 1000L)
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Puts the play icon, the default image and the paused animations back and clears the shared
     * AppConfig.isAdShowing flag; the released player is not set to null.
     */
    fun stopPlayback() {
        kotlin.runCatching {
            isPlaying = false
            AppConfig.isAdShowing = false
            binding.tvPlay.setImageResource(R.drawable.ic_detail_play)
            com.bumptech.glide.AppUtils.visible(binding.imvEffect)
            com.bumptech.glide.AppUtils.invisible(binding.imvAvatar)
            com.bumptech.glide.AppUtils.visible(binding.imgDefault)
            binding.imvEffect.pauseAnimation()
            binding.imvAvatar.cancelAnimation()
            mediaPlayer?.release()
            handler.removeCallbacks(stopRunnable)
            countDownTimer?.cancel()
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Also cancels the vibration started by togglePlayback, so callers pair it with stopPlayback
     * to end a preview fully.
     */
    fun turnOffTorch() {
        kotlin.runCatching {
            AlarmHelper.cancelVibration(this)
            torchTurnedOff = true
            if (cameraId.isNotEmpty()) {
                cameraManager?.setTorchMode(cameraId, false)
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared ad flag when the screen goes away, as stopPlayback also does.
        AppConfig.isAdShowing = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false leaves the key to the system, and the seek bar is re-read from the
        // stream.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) kotlin.runCatching {
            binding.seekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        }.exceptionOrNull()?.printStackTrace()
        return false
    }

    //    KEY UP
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        kotlin.runCatching {
            // The key is still reported as unhandled.
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                // Only volume up is re-read on release; volume down is handled in onKeyDown.
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) binding.seekBar.progress =
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

            } else {
                // The back key closes the screen on release without saving any settings.
                finish()
            }
        }.exceptionOrNull()?.printStackTrace()
        return false
    }

    override fun onResume() {

        super.onResume()
        // isStopped comes from the base class; after a return from onStop the native ad is loaded
        // again.
        if (isStopped) {
            isStopped = false
            if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && com.nlbn.ads.util.j_2.f(this).c()) {
                loadNativeAd()
            }
        }
        // Frame visibility is set again on each resume from the network and the AppConfig flag.
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && AppConfig.isLoadNativeDetailAlarm) {
            com.bumptech.glide.AppUtils.visible(binding.frNativeAds)
        } else {
            com.bumptech.glide.AppUtils.gone(binding.frNativeAds)
        }
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this@PlaySoundAct) && CollapseBannerConfig.enabled) {
            com.bumptech.glide.AppUtils.visible(binding.banner)
        } else {
            com.bumptech.glide.AppUtils.gone(binding.banner)
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen always ends the preview, so sound, torch and vibration do not go on
        // in the background.
        stopPlayback()
        turnOffTorch()
    }
}
