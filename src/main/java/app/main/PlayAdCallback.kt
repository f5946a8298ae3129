package app.main

import android.content.Intent
import com.bumptech.glide.DeviceUtils
import com.nlbn.ads.callback.AdCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import config.AppConfig
import model.SoundItem

/**
 * Goes on after the home interstitial: stamps lastInterTime, then opens the tapped sound's detail
 * screen as the direct row tap does.
 */
class PlayAdCallback(private val activity: MainAct, private val item: SoundItem) : AdCallback() {
    override fun onNextAction() {
        AppConfig.lastInterTime = DeviceUtils.nowSeconds()
        val intent = Intent(activity, PlaySoundAct::class.java)
        intent.putExtra("KEY_DETAIL", item)
        activity.playSoundLauncher.launch(intent)
    }
}
