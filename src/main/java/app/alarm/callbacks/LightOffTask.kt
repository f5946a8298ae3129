package app.alarm.callbacks

import app.ads.nativead.AlarmHelper
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService

/**
 * The heartbeat vibration (vibration type 2): a beat now and every 2000 ms after, until stopAlarm
 * clears the service's handler. Nothing vibrates when vibration is off in the settings.
 */
class LightOffTask(@JvmField val service: FTouchSensorService) : Runnable {
    override fun run() {
        if (service.preferenceStore.isVibrateEnabled) {
            AlarmHelper.triggerVibration(service)
        }
        service.handler.postDelayed(this, 2000)
    }
}
