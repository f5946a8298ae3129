/*
 * Robolectric tests of arming and disarming from MainAct. Setup seeds the default sound list and
 * selected sound and clears MainAct.activeState. The first test goes through the permission step
 * sheet, returns from settings, taps to start FTouchSensorService, watches the three-second
 * countdown, rings on a shake and taps again to disarm. The others check that a missing
 * notification permission still brings up the sheet, and that the KEY_STOP_SOUND extra disarms on
 * opening.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.Manifest
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import app.core.SdkHelper
import app.permission.dialog.SelectStepDialog
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ArmAlarmTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceStore(app).preferences!!

    @Before
    fun seed() {
        val store = PreferenceStore(app)
        store.setSoundList(SdkHelper.defaultSounds(app))
        store.setSelectedSound(SdkHelper.defaultSounds(app)[0])
        MainAct.activeState.value = false
    }

    /**
     * Advances the main looper clock by whole seconds, which is how the countdown label is
     * stepped.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    /**
     * Grants both permissions the arm step needs: drawing overlays and posting notifications.
     */
    private fun grant() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }
    private fun label(home: MainAct) = home.binding.tvActive.text.toString()
    /**
     * The latest dialog cast to the step sheet, or null when no dialog has been shown.
     */
    private fun sheet() = ShadowDialog.getLatestDialog() as SelectStepDialog?
    private fun serviceStopped() = shadowOf(app).nextStoppedService?.component?.className == FTouchSensorService::class.java.name

    /** The service starts with the countdown, so a phone lying still is its baseline once armed. */
    @Test
    fun stepSheetThenCountdownArmsOnlyAShakeRingsAndSecondTapDisarms() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java)).apply { addSensor(accelerometer) }
        // Readings keep y at 0.1 and z at 9.81, a phone lying flat, and vary only x.
        fun reading(x: Float) = sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, 0.1f, 9.81f)).build()).also { idle() }
        val controller = Robolectric.buildActivity(MainAct::class.java).setup()
        val home = controller.get()
        idle()
        home.binding.tvActive.performClick()
        assertTrue(sheet()!!.isShowing)
        // With no permissions, tapping activate shows the step sheet, and its overlay step opens
        // the system overlay settings.
        sheet()!!.binding.tvManageOverlay.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).nextStartedActivity.action)

        grant()
        // Cycles the activity through pause, stop, restart, start and resume after granting, as on
        // return from settings, which hides the sheet.
        controller.pause().stop().restart().start().resume()
        idle()
        assertFalse(sheet()!!.isShowing)

        home.binding.tvActive.performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(FTouchSensorService::class.java.name, started.component!!.className)
        // The started intent is fed into a built service by hand, since Robolectric records
        // service starts without running them.
        val service = Robolectric.buildService(FTouchSensorService::class.java, started).create().startCommand(0, 1)
        reading(0.05f)
        // Reads the label and then advances one second, three times, giving the countdown labels
        // 3, 2 and 1.
        val counted = (1..3).map { label(home).also { idle(1) } }
        assertEquals(listOf("Activating in 3", "Activating in 2", "Activating in 1"), counted)
        assertEquals("Tap to deactivate", label(home))
        assertTrue(prefs.getBoolean("SHARE_PREF_ACTIVE", false))
        assertEquals(1f, home.binding.imgDefault.alpha)
        // Once armed, a reading equal to the baseline does not ring, while 12 on the x axis does.
        reading(0.05f)
        assertFalse(MainAct.activeState.value!!)
        reading(12f)
        assertTrue(MainAct.activeState.value!!)

        // A second tap disarms: the service is stopped, the flag cleared, the label reset and the
        // icon dimmed to 0.2.
        home.binding.tvActive.performClick()
        service.destroy()
        assertTrue(serviceStopped())
        assertFalse(prefs.getBoolean("SHARE_PREF_ACTIVE", true))
        assertEquals("Tap to activate", label(home))
        assertEquals(0.2f, home.binding.imgDefault.alpha)
    }

    @Test
    fun overlayWithoutNotificationsStillAsksForTheNotificationStep() {
        ShadowSettings.setCanDrawOverlays(true)
        val home = Robolectric.buildActivity(MainAct::class.java).setup().get()
        idle()
        assertEquals("Grant permission to activate", label(home))

        home.binding.effectView.performClick()
        idle(5)
        assertTrue(sheet()!!.isShowing)
        assertEquals(app.getString(R.string.tx_notification), sheet()!!.binding.getPermisText.text.toString())
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(prefs.getBoolean("SHARE_PREF_ACTIVE", false))
    }

    @Test
    fun stopSoundExtraDisarmsOnOpening() {
        grant()
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_ACTIVE", true)
        val home = Robolectric.buildActivity(MainAct::class.java,
            Intent(app, MainAct::class.java).putExtra("KEY_STOP_SOUND", true)).setup().get()
        idle()

        assertFalse(prefs.getBoolean("SHARE_PREF_ACTIVE", true))
        assertTrue(serviceStopped())
        assertEquals("Tap to activate", label(home))
        assertFalse(MainAct.activeState.value!!)
    }
}
