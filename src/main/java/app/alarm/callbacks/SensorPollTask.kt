package app.alarm.callbacks

import android.os.SystemClock
import app.ads.nativead.AlarmHelper
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import java.util.TimerTask

/**
 * The default vibration (vibration type 0), run by the service's timer every few milliseconds: a
 * new 2000 ms pulse starts once the last one has ended, so the phone keeps vibrating until the
 * timer is cancelled. Nothing vibrates when vibration is off in the settings.
 */
class SensorPollTask(@JvmField val service: FTouchSensorService) : TimerTask() {
    private var lastPulse = 0L

    override fun run() {
        val now = SystemClock.elapsedRealtime()
        if (lastPulse != 0L && now - lastPulse < 2000) return
        lastPulse = now
        if (service.preferenceStore.isVibrateEnabled) {
            AlarmHelper.triggerVibration(service)
        }
    }
}
