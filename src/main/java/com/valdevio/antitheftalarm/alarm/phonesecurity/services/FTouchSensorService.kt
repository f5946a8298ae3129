/*
 * Lifecycle service that raises one alarm on a large accelerometer change, on a trigger from the
 * charge, lock or light LiveData, or on a start command carrying code 100004. onCreate shows the
 * notification, subscribes to the companion LiveData, and registers the sensor listener and
 * broadcast receiver. onStartCommand refreshes the camera id and subscribes to lock and light
 * state. startAlarm checks the armed preference and isAlarmActive, then plays the chosen sound,
 * posts torch and vibration tasks, opens a screen and starts a countdown. The static companion
 * state lets the screens and receiver reach the running service.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.services

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import app.alarm.callbacks.AlarmCountDown
import app.alarm.callbacks.FunctionObserver
import app.alarm.callbacks.LightOffTask
import app.alarm.callbacks.SensorPollTask
import app.alarm.callbacks.ServiceCallback
import app.alarm.callbacks.SoundCompletionListener
import app.alarm.callbacks.TorchOffTask
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.broadcast.BatteryReceiver
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen.LightScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import app.ads.nativead.AlarmHelper
import java.util.Timer
import kotlin.math.abs
import app.prefs.PreferenceStore

class FTouchSensorService : LifecycleService(), SensorEventListener {
    private  var sensorManager: SensorManager? = null
    var cameraManager: CameraManager?=null
    private var stopped: Boolean = false
    var timer: Timer? = null
    /**
     * Reference reading for movement checks; only the first event and a triggering reading replace
     * it, so slow drift below the threshold keeps adding up against the same reference.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f
    // The first reading only sets the baseline, so gravity on a still phone is no movement.
    private var hasBaseline = false
    var countDownTimer: AlarmCountDown? = null
    var audioManager: AudioManager? = null
    private var enabled = true
    private var batteryLevel: Int = 100
    private val batteryReceiver = BatteryReceiver()
    val preferenceStore: PreferenceStore by lazy { PreferenceStore(this) }
    private val torchFlashTask: TorchOffTask = TorchOffTask(this)
    private val heartbeatVibrationTask: LightOffTask = LightOffTask(this)
    /**
     * Bound to the main looper, so the posted torch and vibration tasks run on the main thread and
     * one removeCallbacksAndMessages(null) drops them all.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Empty when no camera is found; stopAlarm then leaves the torch alone.
     */
    var cameraId = ""


    companion object {
        /**
         * Kept in the companion, so the player outlives a single service instance; each sounded
         * alarm replaces it.
         */
        var mediaPlayer: MediaPlayer? = null
        /**
         * Stops repeated triggers from restarting the alarm; within this file only onDestroy
         * clears it.
         */
        var isAlarmActive = false
        val lockStateLiveData = MutableLiveData<Boolean>()
        val lightStateLiveData = MutableLiveData<Boolean>()
        val chargeState = MutableLiveData<Int>()
        val isAlarmRunning = MutableLiveData<Boolean>()
    }

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        throw UnsupportedOperationException("Not Yet Implemented")
    }

    override fun onCreate() {
        super.onCreate()
        AlarmHelper.showForegroundNotification(
            this,
            preferenceStore.isShowPasswordScreen,
            preferenceStore.isLightScreenEnabled
        )
        // The receiver's charge code starts the alarm (ServiceCallback 0); the running flag set
        // false by the screens stops it (ServiceCallback 1).
        chargeState.observe(this, FunctionObserver(0, ServiceCallback(this, 0)))
        isAlarmRunning.observe(this, FunctionObserver(0, ServiceCallback(this, 1)))
        // The cast to Sensor throws when the device has no accelerometer, which skips the
        // receiver, camera and audio setup below; audioManager then stays null and startAlarm sets
        // no volume.
        try {
            sensorManager = this.getSystemService(SENSOR_SERVICE) as SensorManager
            val accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) as Sensor
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            registerReceivers()
            try {
                cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            }catch (e:Throwable){
                e.printStackTrace()
            }

            // The first camera id drives the torch; an empty id list or a null manager falls back
            // to an empty id.
            cameraId = try {
                cameraManager!!.cameraIdList[0]
            }catch (e:Exception){
                ""
            }
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isAlarmActive = false
        // The player is released before stopAlarm clears the posted torch and light tasks. The
        // sensor listener and the receiver are unregistered last; without an accelerometer
        // onCreate never registered the receiver.
        mediaPlayer?.release()
        stopAlarm()
        handler.removeCallbacksAndMessages(null)
        AlarmHelper.cancelVibration(this)
        timer?.cancel()
        countDownTimer?.cancel()
        // An unplug code left from this instance must not start the next one's alarm.
        chargeState.value = null
        sensorManager?.unregisterListener(this)
        // Unregistering a receiver that was never registered throws, and that is caught here.
        try {
            unregisterReceiver(batteryReceiver)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Only magnitudes are compared, so an axis that flips sign at the same strength is not
     * movement. Example: with the default sensitivity 30 the threshold is 9.0, and z going from
     * 9.8 to 0.5 differs by 9.3, which starts the alarm.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        try {
            val values = event?.values
            val x = values?.get(0) ?: 0f
            val y = values?.get(1) ?: 0f
            val z = values?.get(2) ?: 0f
            if (!hasBaseline) {
                lastX = x
                lastY = y
                lastZ = z
                hasBaseline = true
                return
            }
            // Read on every event, so a changed sensitivity applies at once; it falls back to 30
            // when the key or the preferences are missing.
            val sensitivity: Int = preferenceStore.preferences?.getInt("SHARE_PREF_SENSITIVITY", 30) ?: 30
            val threshold = sensitivity * 0.3
            if (abs(abs(x) - abs(lastX)) > threshold
                || abs(abs(y) - abs(lastY)) > threshold
                || abs(abs(z) - abs(lastZ)) > threshold
            ) {
                lastX = x
                lastY = y
                lastZ = z
                // startAlarm returns early unless the alarm is armed and not yet running, so
                // readings during an alarm only move the reference.
                startAlarm()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        AlarmHelper.showForegroundNotification(
            this,
            preferenceStore.isShowPasswordScreen,
            preferenceStore.isLightScreenEnabled
        )
        // The camera is looked up again on each start command, so the id is set even when onCreate
        // failed before reaching it.
        try {
            cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        }catch (e:Throwable){
            e.printStackTrace()
        }
        try {
            cameraId = cameraManager!!.cameraIdList[0]
        } catch (e: Exception) {
            e.printStackTrace()
            cameraId = ""
        }
        try {
            // A missing intent or extras give null and a missing key gives 0, so only 100004
            // starts the alarm; a sticky restart passes a null intent.
            val command = intent?.extras?.getInt("KEY_CHARGE_BATTERY")
            if (command != null && command == 100003) {
                // nothing to do for this command
            } else if (command != null && command == 100004) {
                startAlarm()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        try {
            // Observing replays the value already held, so a true posted earlier starts the alarm
            // as soon as this subscribes, subject to startAlarm's checks.
            lockStateLiveData.observe(this, {
                if (it) {
                    startAlarm()
                }
            })
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        try {
            lightStateLiveData.observe(this, {
                if (it) {
                    startAlarm()
                }
            })
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        return START_STICKY
    }

    fun registerReceivers() {
        val receiverFilter = IntentFilter()
        receiverFilter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
        receiverFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        receiverFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        // SCREEN_ON reaches only receivers registered at runtime, and HEADSET_PLUG is sticky, so
        // its current state arrives right after registration.
        receiverFilter.addAction(Intent.ACTION_SCREEN_ON)
        receiverFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(batteryReceiver, receiverFilter)
        AlarmHelper.showForegroundNotification(
            this,
            preferenceStore.isShowPasswordScreen,
            preferenceStore.isLightScreenEnabled
        )
    }

    /**
     * The password screen wins when both are enabled; with neither enabled no activity opens.
     * NEW_TASK is needed to start an activity from a service, and CLEAR_TASK drops whatever the
     * task held.
     */
    fun showScreen() {
        if (preferenceStore.isShowPasswordScreen) {
            val intent = Intent(this, LockScreenAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (preferenceStore.isLightScreenEnabled)  {
            val intent = Intent(this, LightScreenAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * Nothing happens unless SHARE_PREF_ACTIVE is true. A failure in the first block returns
     * before the torch, screen and timers are set up; a failure in the second stops at the step
     * that threw.
     */
    fun startAlarm() {
        try {
            if (preferenceStore.preferences?.getBoolean("SHARE_PREF_ACTIVE", false) != true) return
            // an alarm that is already running is left as it is
            if (isAlarmActive) return
            // Setting LiveData values needs the main thread; the sensor callback, the LiveData
            // observers and onStartCommand all run there.
            MainAct.activeState.value = true
            isAlarmActive = true
            isAlarmRunning.value = true
            if (preferenceStore.isSoundEnabled) {
                // Sets the music stream to the stored level (default 1) without showing the volume
                // panel.
                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC,
                                               preferenceStore.preferences?.getInt("SHARE_PREF_VOLUME", 1) ?: 1, 0
                )
                // Without a sound, or a player for it, the alarm goes on silently.
                val player = preferenceStore.selectedSound?.let { MediaPlayer.create(this, it.soundRes) }
                player?.setOnCompletionListener(SoundCompletionListener(this, 0))
                player?.start()
                mediaPlayer = player
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }
        try {
            // The torch starts flashing after 300 ms. The heartbeat vibration starts after 2000 ms,
            // and only when vibrateType is 2.
            handler.postDelayed(torchFlashTask, 300)
            if (preferenceStore.vibrateType == 2)
                handler.postDelayed(heartbeatVibrationTask, 2000)
            if (preferenceStore.isVibrateEnabled) AlarmHelper.triggerVibration(this)
            AlarmHelper.showForegroundNotification(
                this,
                preferenceStore.isShowPasswordScreen,
                preferenceStore.isLightScreenEnabled
            )
            showScreen()
            // Only vibrateType 0 gets the polling timer: first run after 100 ms, then every
            // duration milliseconds. A duration of 0 makes schedule throw, which also skips the
            // countdown below.
            if (preferenceStore.vibrateType == 0) {
                timer = Timer()
                timer!!.schedule(SensorPollTask(this), 100, preferenceStore.duration.toLong())
            }
            // Here duration counts as seconds: 30 gives a 30000 ms countdown.
            val duration = (preferenceStore.duration * 1000).toLong()
            countDownTimer = AlarmCountDown(duration)
            countDownTimer?.start()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Drops every posted task and turns the torch off; isAlarmActive, the player and the timers
     * are left for onDestroy.
     */
    fun stopAlarm() {
        try {
            stopped = true
            handler.removeCallbacksAndMessages(null)
            if (cameraId.isNotEmpty())
                cameraManager?.setTorchMode(cameraId, false)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
