/*
 * Robolectric tests of FTouchSensorService's alarm path. Setup arms the service through
 * SHARE_PREF_ACTIVE, registers a shadow accelerometer and torch camera "0", and selects the first
 * default sound. Each test starts the service through start(), feeds x-axis readings through
 * shake() or sends broadcasts, then checks MainAct.activeState, the next launched activity, the
 * shared media player and the torch. Every service built is destroyed after the test, and the
 * static alarm state is reset around each test so nothing carries over.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.app.ActivityManager
import android.app.ForegroundServiceStartNotAllowedException
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.os.Looper
import app.core.SdkHelper
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.broadcast.BatteryReceiver
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen.LightScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AlarmServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every access builds a new PreferenceStore over the application context.
     */
    private val prefs get() = PreferenceStore(app).preferences!!
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private val camera = app.getSystemService(CameraManager::class.java)
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    /**
     * Every controller made by start() is kept here so stop() can destroy it; a test that destroys
     * its own services clears the list.
     */
    private val services = mutableListOf<ServiceController<FTouchSensorService>>()

    @Before
    fun arm() {
        // Gives every media source a 1000 ms duration so the shadow player can prepare and play;
        // one test swaps in a null provider to make the sound unplayable.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        sensors.addSensor(accelerometer)
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        PreferenceStore(app).setSelectedSound(SdkHelper.defaultSounds(app)[0])
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_ACTIVE", true)
        // activeState and the companion mediaPlayer are static, so they are reset here or an alarm
        // from an earlier test would leak into this one.
        MainAct.activeState.value = false
        FTouchSensorService.mediaPlayer = null
    }

    @After
    fun stop() {
        services.forEach { it.destroy() }
        MainAct.activeState.value = false
    }

    /**
     * Builds the service with an optional start intent, records it for teardown, then runs
     * onCreate and onStartCommand with flags 0 and start id 1.
     */
    private fun start(intent: Intent? = null) =
        Robolectric.buildService(FTouchSensorService::class.java, intent).also { services += it }.create().startCommand(0, 1)
    /**
     * Advances the main looper clock by ms and runs the tasks due by then; the default 0 runs only
     * tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Pushes a reading on the x axis to every registered listener, then idles so work the service
     * posts in response runs before the assertions.
     */
    private fun shake(x: Float) = sensors.sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0f, 0f)).build()).also { idle() }
    /**
     * nextStartedActivity removes the entry it returns, so each call yields the next launched
     * activity, or null when none are left.
     */
    private fun opened() = shadowOf(app).nextStartedActivity?.component?.className
    private fun player() = FTouchSensorService.mediaPlayer
    /**
     * True only when the active flag is set and the next launched activity is the light screen;
     * calling it consumes that launch.
     */
    private fun alarmStarted() = MainAct.activeState.value == true && opened() == LightScreenAct::class.java.name

    @Test
    fun readingAboveThresholdStartsSoundTorchAndLightScreen() {
        start()
        // a phone lying still: gravity on one axis is the baseline, not a movement
        shake(9.8f)
        // 16 against the 9.8 baseline does not ring the alarm, while 20 below does.
        shake(16f)
        assertFalse(MainAct.activeState.value!!)
        assertNull(opened())

        shake(20f)
        assertTrue(alarmStarted())
        assertTrue(player()!!.isPlaying)
        assertEquals(SdkHelper.defaultSounds(app)[0].soundRes, shadowOf(player()).sourceResId)
        // The torch check comes after advancing 300 ms, so it is switched on by posted work rather
        // than straight away.
        idle(300)
        assertTrue(shadowOf(camera).getTorchMode("0"))
    }

    @Test
    fun disarmedStartsNothing() {
        // With the service disarmed, a reading launches no screen and creates no player.
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_ACTIVE", false)
        start()
        shake(12f)
        assertFalse(MainAct.activeState.value!!)
        assertNull(opened())
        assertNull(player())
    }

    @Test
    fun passwordScreenWinsAndSoundOffPlaysNothing() {
        // With the password screen flag on, the lock screen opens instead of the light screen, and
        // with sound off no player is made.
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_SHOW_PASSWORD_SCREEN", true)
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_SOUND", false)
        start()
        shake(0f)
        shake(12f)
        assertEquals(LockScreenAct::class.java.name, opened())
        assertNull(player())
    }

    @Test
    fun countdownEndStopsTheAlarmAndANewReadingStartsItAgain() {
        // With a duration of 2, five 500 ms steps (2.5 s) are enough for the alarm to end,
        // releasing the player and switching the torch off.
        PreferenceStore.putInt(prefs, "SHARE_PREF_DURATION", 2)
        start()
        shake(0f)
        shake(12f)
        assertTrue(alarmStarted())
        val first = player()!!
        repeat(5) { idle(500) }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertFalse(shadowOf(camera).getTorchMode("0"))

        // After the countdown ends, a new reading of 0 following the last 12 rings the alarm again
        // with a new playing player.
        shake(0f)
        assertTrue(alarmStarted())
        assertTrue(player()!!.isPlaying)
    }

    @Test
    fun unplayableSoundStillOpensTheScreenAndTorch() {
        // A null media info makes the sound fail to load; the screen and torch still start and no
        // player is kept.
        ShadowMediaPlayer.setMediaInfoProvider { null }
        start()
        shake(0f)
        shake(12f)
        assertTrue(alarmStarted())
        assertNull(player())
        idle(300)
        assertTrue(shadowOf(camera).getTorchMode("0"))
    }

    @Test
    fun destroyStopsListeningAndNeedsNoAccelerometer() {
        // get() returns the service instance, which lets the shadow confirm it no longer listens
        // after destroy.
        val watching = start().destroy().get()
        assertFalse(sensors.hasListener(watching))
        // Starting and destroying with no accelerometer registered must not throw; both services
        // are already destroyed, so the list is cleared to keep stop() from destroying them again.
        sensors.removeSensor(accelerometer)
        start().destroy()
        services.clear()
    }

    @Test
    fun powerDisconnectedStartsTheRunningServicesAlarm() {
        start()
        // Makes ActivityManager report the service as running, so the receiver treats it as
        // already started.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, FTouchSensorService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        // Plugging in power and a headset (state 1) starts no alarm; only the unplug below does.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        idle()
        assertFalse(MainAct.activeState.value!!)
        assertNull(opened())

        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        assertTrue(alarmStarted())
    }

    @Test
    fun unplugWithoutServiceStartsItWithTheAlarmCommand() {
        // With no running service reported, unplugging starts the service with KEY_CHARGE_BATTERY
        // set to 100004, and feeding that intent to a new service rings the alarm with no reading.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        idle()
        val command = shadowOf(app).nextStartedService
        assertEquals(100004, command.getIntExtra("KEY_CHARGE_BATTERY", 0))

        start(command)
        idle()
        assertTrue(alarmStarted())
    }

    @Test
    fun refusedStartOnScreenOnLeavesTheReceiverStanding() {
        // A context whose startForegroundService throws; the test passes when onReceive for screen
        // on lets no exception escape.
        val refusing = object : ContextWrapper(app) {
            override fun startForegroundService(service: Intent?) = throw ForegroundServiceStartNotAllowedException("refused")
        }
        BatteryReceiver().onReceive(refusing, Intent(Intent.ACTION_SCREEN_ON))
    }
}
