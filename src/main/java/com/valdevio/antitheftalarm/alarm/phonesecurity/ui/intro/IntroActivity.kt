/*
 * Runs an intro pager whose ad pages depend on ad settings, then sends the user onward. Event bus
 * events move the pager. An ActionEvent with the action "actionNext" moves one page forward; on
 * the last page it may first show an interstitial ad and then calls openNextScreen. A
 * NextIntroEvent jumps to the page after a given position. openNextScreen checks the view model in
 * a fixed order: permissions, then the favorite sound, then the main screen.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.intro

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import config.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.data.prefs.IntroPrefs
import com.valdevio.antitheftalarm.alarm.phonesecurity.databinding.ActivityIntroBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.ActionEvent
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.EventRegistry
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.NextIntroEvent
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.base.BaseActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IntroActivity : BaseActivity<ActivityIntroBinding, IntroPrefs>(ActivityIntroBinding::inflate) {
    override fun setupViewPager() {
        // Registration happens only when this activity is not already registered with the default
        // bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventRegistry.register(this)
        }

        // Selects which ad pages the intro adapter shows: 0 both, 1 first only, 2 second only, 3 none
        var flow: Int
        // When full ads are off, no ad page is shown, whatever the two native flags say.
        if (Admob.getInstance().isLoadFullAds) {
            if (AppConfig.isLoadNativeIntro1 && AppConfig.isLoadNativeIntro2) flow =
                0
            else if (AppConfig.isLoadNativeIntro1) flow = 1
            else if (AppConfig.isLoadNativeIntro2) flow = 2
            else flow = 3
        } else flow = 3

        binding.viewPager.adapter = IntroAdapter(this, flow)
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
    }

    override fun onPrepare() {
    }

    override fun maximizeAlarmVolume() {
        if (viewModel.isVolumeAdjustNeeded) {
            val audioManager =
                getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // A flags value of 0 changes the music stream volume without showing the system volume
            // UI, and the same maximum is then saved through the view model.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
            )
            viewModel.saveAlarmVolume(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        }
    }

    /**
     * Because the subscription is sticky, it also receives the last ActionEvent posted before
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActionEvent) {
        if ("actionNext" == event.action) {
            // With four pages the indices run from 0 to 3, so at index 3 this check fails and the
            // intro ends.
            if (binding.viewPager.currentItem < binding.viewPager.adapter!!.itemCount - 1) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                viewModel.setOpenFirstApp(false)

            } else if (Admob.getInstance().isLoadFullAds && com.bumptech.glide.DeviceUtils.isNetworkConnected(this)) {
                // More than 15 seconds must have passed since the last interstitial. If the last
                // one was at 100, a current time of 116 shows the ad and 115 skips it. Consent
                // must also allow ad requests.
                if (AppConfig.isLoadInterIntro && ConsentHelper.getInstance(this).canRequestAds() && com.bumptech.glide.DeviceUtils.nowSeconds() - AppConfig.lastInterTime > 15L) {
                    Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                        this,
                        getString(R.string.inter_intro),
                        getString(R.string.native_full_all),
                        true,
                        object : AdCallback() {
                            // The next screen opens only from this callback, so navigation waits
                            // until the ad flow is done.
                            override fun onNextAction() {
                                super.onNextAction()
                                openNextScreen()
                            }
                        })
                } else openNextScreen()

            } else openNextScreen()
        }
    }

    fun openNextScreen() {
        // A user who needs permissions and also lacks a favorite sound is sent to PermissionAct.
        if (viewModel.isPermissionNeeded) {
            startActivity(
                Intent(
                    this@IntroActivity,
                    PermissionAct::class.java
                )
            )
        } else if (!viewModel.isFavoriteSoundSet) {
            startActivity(
                Intent(
                    this@IntroActivity,
                    BelviRiaAct::class.java
                )
            )
        } else {
            viewModel.setOpenFirstApp(false)
            startActivity(
                Intent(
                    this@IntroActivity,
                    MainAct::class.java
                )
            )
        }
        // This runs on every branch, so Back from the next screen does not return to the intro.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNextIntroEvent(event: NextIntroEvent) {
        // An event with position 1 moves the pager to page 2.
        binding.viewPager.setCurrentItem(event.position + 1)
    }
}
