/*
 * Handles FTouchSensorService callbacks: kind 0 takes a code and may start the alarm, and any
 * other kind takes a Boolean and shuts the alarm down on false.
 */
package app.alarm.callbacks

import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService

import kotlin.jvm.internal.Lambda

import app.ads.nativead.AlarmHelper

class ServiceCallback(@JvmField val service: FTouchSensorService, @JvmField val kind: Int) :
    Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(input: Any?): Any {
        when (this.kind) {
            0 -> {
                val code = input as Int?
                if ((code == null || code != 100003) && (code != null && code == 100004)) {
                    service.startAlarm()
                }
            }
            else -> {
                // On false, clears the active flag, drops pending handler work, releases the
                // shared player, and stops the alarm, the vibration and both timers. True does
                // nothing.
                if (!(input as Boolean)) {
                    FTouchSensorService.isAlarmActive = false
                    service.handler.removeCallbacksAndMessages(null)
                    FTouchSensorService.mediaPlayer?.release()
                    service.stopAlarm()
                    AlarmHelper.cancelVibration(service)
                    service.timer?.cancel()
                    service.countDownTimer?.cancel()
                }
            }
        }
        return Unit
    }
}
