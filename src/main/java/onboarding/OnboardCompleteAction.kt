/*
 * Runs the follow-up step for one of three screens, with kind choosing the screen. For onboarding,
 * it may make a b_2 request with the inter_intro string, then routes to the permission, main or
 * BelviRia screen and finishes. For play sound, it records the interstitial time, stops sound and
 * torch, saves every switch, duration, sound and volume setting, then opens MainAct with
 * KEY_STOP_SOUND and finishes the affinity. Any other kind hands control to
 * SplashAct.proceedToNextScreen.
 */
package onboarding

import android.content.Intent
import ads.AdCallback
import ads.AdCallbackFactory
import com.bumptech.glide.AppUtils
import com.bumptech.glide.DeviceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.splash.SplashAct
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.prefs.PreferenceStore
import app.ui.BaseBindingActivity

// kind selects the screen this callback acts for: 0 onboarding, 1 play sound, otherwise splash
class OnboardCompleteAction(
    private val target: BaseBindingActivity<*>,
    private val kind: Int
) : AdCallback() {

    override fun run() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if target is not an OnboardingAct, so kind
                // must match the activity passed in.
                val act = target as OnboardingAct
                if (j_2.f(act).c() &&
                    b_2.e().j()
                ) {
                    // j_2 c() is checked again here, so the request needs b_2 j(), a network
                    // connection and isLoadInterIntro. The routing below runs in the same call
                    // whether or not the request was made.
                    if (DeviceUtils.isNetworkConnected(act) &&
                        j_2.f(act).c() &&
                        AppConfig.isLoadInterIntro
                    ) {
                        b_2.e().l(
                            act,
                            act.getString(R.string.inter_intro),
                            AdCallbackFactory(4)
                        )
                    }
                }

                // This is the same routing as the direct path in OnboardClickListener.
                if (act.preferenceStore.isFirstInstall()) {
                    val intent = Intent(act, PermissionAct::class.java)
                    AppUtils.startActivity(act, intent)
                } else {
                    val prefs = act.preferenceStore.preferences
                    if (prefs != null && prefs.getBoolean("IS_CHOOSE_FAVORITE", false)) {
                        act.preferenceStore.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", false) }
                        val intent = Intent(act, MainAct::class.java)
                        AppUtils.startActivity(act, intent)
                    } else {
                        val intent = Intent(act, BelviRiaAct::class.java)
                        AppUtils.startActivity(act, intent)
                    }
                }

                act.finish()
                return
            }

            1 -> {
                // The time is recorded first, even when the j_2 check below skips
                // showInterstitialAd.
                AppConfig.lastInterTime = DeviceUtils.nowSeconds()
                // target must be a PlaySoundAct whenever kind is 1.
                val act = target as PlaySoundAct

                if (j_2.f(act).c()) {
                    act.showInterstitialAd()
                }

                // Playback and the torch stop before the settings are saved and the screen is
                // left.
                act.stopPlayback()
                act.turnOffTorch()

                val nav = act.preferenceStore
                val soundOn = act.binding.switchSound.isChecked
                // Each write is skipped when preferences is null, and the switch value is then not
                // saved.
                nav.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_SOUND", soundOn) }

                val vibrateOn = act.binding.switchVibrate.isChecked
                nav.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_VIBRATE", vibrateOn) }

                val flashOn = act.binding.switchFlash.isChecked
                nav.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_FLASH", flashOn) }

                val duration = act.duration
                nav.preferences?.let { PreferenceStore.putInt(it, "SHARE_PREF_DURATION", duration) }

                nav.setSelectedSound(act.selectedItem)

                val volume = act.binding.seekBar.progress
                nav.preferences?.let { PreferenceStore.putInt(it, "SHARE_PREF_VOLUME", volume) }

                val intent = Intent(act, MainAct::class.java)
                intent.putExtra("KEY_STOP_SOUND", true)
                AppUtils.startActivity(act, intent)

                // finishAffinity closes this activity and those below it with the same affinity,
                // so MainAct is started before it.
                act.finishAffinity()
                return
            }

            else -> {
                // Every kind other than 0 or 1, not just 2, arrives here.
                val act = target as SplashAct
                act.proceedToNextScreen()
                return
            }
        }
    }
}
