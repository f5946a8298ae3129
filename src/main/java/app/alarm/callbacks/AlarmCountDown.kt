package app.alarm.callbacks

import android.os.CountDownTimer
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService

/**
 * Ends the alarm when its duration (milliseconds) has passed: the service's running flag turns
 * false, and ServiceCallback 1 stops the sound, torch, vibration and timers.
 */
class AlarmCountDown(duration: Long) : CountDownTimer(duration, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        FTouchSensorService.isAlarmRunning.value = false
    }
}
