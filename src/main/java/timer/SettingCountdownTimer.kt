package timer

import android.os.CountDownTimer
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct

/**
 * Bounds a vibration preview on the settings screen: when it runs out, the pending preview steps
 * and the vibration are stopped.
 */
class SettingCountdownTimer(private val activity: SettingAct, millis: Long) :
    CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.resetAlarmState()
    }
}
