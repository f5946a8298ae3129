/*
 * Gets the user's attention for an alarm: it wakes and unlocks the screen for an activity,
 * promotes a service to the foreground with a notification, and starts or stops vibration. The
 * methods share no state, and each looks up its system service from the context passed in, so they
 * can be called in any order. showForegroundNotification must be given the service being promoted,
 * because it calls startForeground on that same object.
 */
package app.ads.nativead

import android.annotation.SuppressLint
import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen.LightScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct

object AlarmHelper {


    /**
     * Any exception is caught and only logged, so the caller gets no sign of failure and the later
     * steps are skipped. For example, if the keyguard lookup throws, no wake lock is taken and no
     * window flags are set. A null PowerManager skips only the wake lock.
     */
    fun wakeScreen(activity: Activity) {
        try {
            @SuppressLint("InvalidWakeLockTag") val keyguardLock: KeyguardManager.KeyguardLock
            var wakeLock: PowerManager.WakeLock? = null
            keyguardLock = (activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
                .newKeyguardLock(Context.KEYGUARD_SERVICE)
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager?
            if (powerManager != null) {
                // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, rather than
                // only keeping an already-lit screen from going off.
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                        or PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG")
            }
            keyguardLock.disableKeyguard()
            // Nothing keeps the lock to release it, so it lapses by itself after 10 minutes; the
            // window's keep-screen-on flag holds the screen while the alarm screen shows.
            wakeLock?.acquire(10 * 60 * 1000L)
            // SHOW_WHEN_LOCKED shows this activity above the lock screen, TURN_SCREEN_ON lights
            // the screen when the window appears, and KEEP_SCREEN_ON holds it on while the window
            // is visible.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        } catch (e : Exception){
            Log.d("vmh", "open screen error")
        }

    }
    @Suppress("DEPRECATION")
    @RequiresApi(Build.VERSION_CODES.O)
    fun vibrateOnce(context: ContextWrapper, millis: Int, enable: Boolean) {
        if (!enable) {
            return
        }
        Log.e("TAG", "playVibrator: ")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(VibrationEffect.createOneShot(millis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(millis.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(millis.toLong())
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    fun showForegroundNotification(context: Service, showPasswordScreen: Boolean, showLightScreen: Boolean) {
        try {
            val notificationIntent: Intent
            val contentIntent: PendingIntent?
            notificationIntent = if (showPasswordScreen) {
                Intent(context, LockScreenAct::class.java)
            } else if (showLightScreen) {
                Intent(context, LightScreenAct::class.java)
            } else {
                val mainIntent = Intent(context, MainAct::class.java)
                mainIntent.putExtra("KEY_STOP_SOUND", true)
                mainIntent
            }
            @SuppressLint("RemoteViewLayout") val customContentView =
                RemoteViews(context.packageName, R.layout.layout_custom_notification)

            val channelId = "Don'tTouchMyPhoneChannel"
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // addNextIntentWithParentStack puts the target's declared parent activities beneath
            // it, so Back returns into the app. FLAG_UPDATE_CURRENT lets a later call for the same
            // screen replace the extras of the existing PendingIntent.
            contentIntent = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(notificationIntent).getPendingIntent(
                    100001,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

            // Naming the channel before it exists is enough, because the channel only has to exist
            // when the notification is posted, and it is created below.
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.icon_notification)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(customContentView)
                .setCustomBigContentView(customContentView)
            // Creating a channel whose id already exists leaves its importance and sound
            // unchanged, so repeating this on every start is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = "Don'tTouchMyPhoneChannel"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val channel =
                    NotificationChannel(channelId, name, importance)
                // Configure the notification channel.
                channel.setSound(null, null)
                notificationManager.createNotificationChannel(channel)
            }
            val notification = builder.build()
            // The fixed id 100002 makes a second call replace this service's notification rather
            // than add another.
            context.startForeground(100002, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Vibrates once in the pattern of the saved vibration type: 0 default (2000 ms), 1 strong
     * (2000 ms at full strength), 2 heartbeat (two short beats).
     */
    @Suppress("DEPRECATION")
    fun triggerVibration(context: ContextWrapper) {
        val type = PreferenceStore(context).getVibrateType()
        // Timings alternate off and on, starting with off: 0 ms wait, 150 ms on, 150 ms off, 150
        // ms on, 450 ms in all. The repeat index -1 plays it once.
        val heartbeat = longArrayOf(0, 150, 150, 150)
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                when (type) {
                    1 -> VibrationEffect.createOneShot(2000, 255)
                    2 -> VibrationEffect.createWaveform(heartbeat, -1)
                    else -> VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE)
                }
            )
        } else if (type == 2) {
            vibrator.vibrate(heartbeat, -1)
        } else {
            // Below API 26 amplitude can't be set, so types 0 and 1 give the same 2000 ms
            // vibration. Any other value, such as 5, is treated as the default type on every API
            // level.
            vibrator.vibrate(2000)
        }
    }

    /**
     * Chooses the vibrator by API level the same way vibrateOnce does.
     */
    @Suppress("DEPRECATION")
    fun cancelVibration(context: Context) {

        // cancel() turns the vibrator off, which stops a one-shot or waveform started by
        // vibrateOnce or triggerVibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.cancel()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
        }
    }
}
