package actions

import app.ads.nativead.AlarmHelper
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct

/**
 * The strong vibration preview: a 400 ms pulse every 500 ms on the screen's handler, until
 * resetAlarmState removes it.
 */
class DismissRunnable(private val activity: SettingAct) : Runnable {
    override fun run() {
        AlarmHelper.vibrateOnce(activity, 400, true)
        activity.handler.postDelayed(this, 500)
    }
}
