/*
 * Reacts to power, headset and screen-on broadcasts by making sure FTouchSensorService is running.
 * onReceive maps each action to a numeric code and passes it to startSensor. If isServiceRunning
 * does not find the service in the running-services list, startSensor starts it with the code as
 * the KEY_CHARGE_BATTERY extra. Otherwise it sets the code on the service's chargeState. Screen-on
 * only starts the service, without any code, and tries a second start if the first one throws.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.broadcast

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bumptech.glide.AppUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService

class BatteryReceiver : BroadcastReceiver() {
    companion object {
        @JvmStatic
        fun isServiceRunning(context: Context?): Boolean {
            try {
                val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (FTouchSensorService::class.java.name == service.service.className) {
                        return true
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            return false
        }
    }

    // Starts the sensor service with the charge state, or updates the already running one
    private fun startSensor(context: Context?, chargeCode: Int) {
        try {
            if (!isServiceRunning(context)) {
                if (context != null) {
                    val serviceIntent = Intent(context, FTouchSensorService::class.java)
                    serviceIntent.putExtra("KEY_CHARGE_BATTERY", chargeCode)
                    AppUtils.startService(context, serviceIntent)
                }
            } else {
                FTouchSensorService.chargeState.setValue(chargeCode)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a null action ends the call with nothing done.
        when (intent?.action ?: return) {
            Intent.ACTION_POWER_CONNECTED -> {
                this.startSensor(context, 100003)
            }
            Intent.ACTION_POWER_DISCONNECTED -> {
                this.startSensor(context, 100004)
            }
            Intent.ACTION_HEADSET_PLUG -> {
                // A headset unplug (state 0) sends the same code as a power disconnect. Plugging
                // in (state 1) or a missing extra (default -1) does nothing.
                val state = intent.getIntExtra("state",-1)
                if (state==0){
                    this.startSensor(context, 100004)
                }
            }
            Intent.ACTION_SCREEN_ON -> {
                // Unlike startSensor, this path passes no code and leaves an already running
                // service untouched.
                var startFailed = false
                try {
                    if (!isServiceRunning(context) && context != null) {
                        AppUtils.startService(context, Intent(context, FTouchSensorService::class.java))
                    }
                } catch (throwable: Throwable) {
                    startFailed = true
                }
                // Retry once when the first start attempt failed; a second refusal is only printed
                if (startFailed && !isServiceRunning(context) && context != null) {
                    try {
                        AppUtils.startService(context, Intent(context, FTouchSensorService::class.java))
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }
}
