/*
 * After a 100 ms suspend, plays a vibration preview chosen by delayMode: mode 0 vibrates at once
 * through AlarmHelper, modes 1 and 2 post one of the activity's preview runnables to its handler,
 * and any other mode does nothing.
 */
package app.settings.actions

import app.ads.nativead.AlarmHelper
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import kotlinx.coroutines.delay

/**
 * Coroutine that performs delayed post actions in SettingAct.
 */
class DelayedPostCoroutine(private val delayMode: Int, private val activity: SettingAct) {
    
    suspend fun run() {
        delay(100)
        when (delayMode) {
            0 -> {
                try {
                    AlarmHelper.vibrateOnce(activity, 2000, true)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            1 -> {
                activity.handler.postDelayed(activity.strongVibrationPreview, 300)
            }
            2 -> {
                activity.handler.postDelayed(activity.heartbeatVibrationPreview, 500)
            }
        }
    }
}
