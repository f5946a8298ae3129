package actions

import app.ads.nativead.AlarmHelper
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct

/**
 * The heartbeat vibration preview: two 100 ms beats 250 ms apart, then a pause, repeated on the
 * screen's handler until resetAlarmState removes it.
 */
class TimeoutRunnable(private val activity: SettingAct) : Runnable {
    private var secondBeat = false

    override fun run() {
        AlarmHelper.vibrateOnce(activity, 100, true)
        activity.handler.postDelayed(this, if (secondBeat) 1000 else 250)
        secondBeat = !secondBeat
    }
}
