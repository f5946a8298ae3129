/*
 * Drives the lock screen and the light screen under Robolectric and checks their effects through
 * shared preferences, toasts and the intents they start. Each test seeds preferences through
 * PreferenceStore and builds the lock screen in set-password or check-password mode. It then types
 * into the password field, fires the Done editor action and idles the main looper so posted work
 * has run before the asserts. In set mode a four-digit entry is stored and a three-digit one
 * ignored, while check mode compares against the stored password and routes to the light screen or
 * home.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen.LightScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LockScreenActTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so every read builds a new PreferenceStore on the
     * application.
     */
    private val store get() = PreferenceStore(app)
    /**
     * Non-null asserted, so a test fails here at once if the store exposes no preferences.
     */
    private val prefs get() = store.preferences!!

    /**
     * KEY_SET_PASSWORD picks the mode: true opens the screen to set a password, false to check
     * one. setup() runs create, start and resume before the activity is returned.
     */
    private fun lock(setPassword: Boolean): LockScreenAct = Robolectric.buildActivity(LockScreenAct::class.java,
        Intent(app, LockScreenAct::class.java).putExtra("KEY_SET_PASSWORD", setPassword)).setup().get()
    private fun enter(screen: LockScreenAct, text: String) {
        screen.binding.passwordInput.setText(text)
        // Submits the entry through the Done editor action, the same path a keyboard would take,
        // rather than through a button.
        screen.binding.passwordInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Runs work the screen posted to the main looper, so the toast, preference writes and
        // finish are visible to the asserts that follow.
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun setModeStoresThePasswordAndCloses() {
        val screen = lock(true)
        // In set mode the back button is visible; the check-mode test below expects it GONE.
        assertEquals(View.VISIBLE, screen.binding.backButton.visibility)
        enter(screen, "1234")

        assertEquals("1234", prefs.getString("SHARE_PREF_PASSWORD", null))
        assertTrue(store.isShowPasswordScreen())
        assertEquals(app.getString(R.string.str_password_success), toast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun shortEntryIsIgnoredAndBackTurnsThePasswordScreenOff() {
        // The password screen starts on, so the back button's effect of turning it off can be
        // observed.
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_SHOW_PASSWORD_SCREEN", true)
        val screen = lock(true)
        // A three-digit entry stores nothing and leaves the screen open, unlike the four-digit
        // entry in the test above.
        enter(screen, "123")
        assertNull(prefs.getString("SHARE_PREF_PASSWORD", null))
        assertFalse(screen.isFinishing)

        screen.binding.backButton.performClick()
        assertFalse(store.isShowPasswordScreen())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun checkModeRejectsAWrongPasswordThenOpensHome() {
        PreferenceStore.putString("SHARE_PREF_PASSWORD", prefs, "1234")
        // With the light screen turned off, the right password leads straight to home instead of
        // LightScreenAct.
        store.setLightScreenEnabled(false)
        val screen = lock(false)
        assertEquals(View.GONE, screen.binding.backButton.visibility)

        // Wrong password: the fail toast shows, the screen stays open and no activity is started.
        enter(screen, "1111")
        assertEquals(app.getString(R.string.str_password_fail), toast())
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)

        enter(screen, "1234")
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(MainAct::class.java.name, home.component!!.className)
        // KEY_STOP_SOUND asks home to stop the alarm; MainActTest checks that it disarms once.
        assertTrue(home.getBooleanExtra("KEY_STOP_SOUND", false))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rightPasswordOpensTheLightScreenWhenItIsOn() {
        // Without setLightScreenEnabled(false), the right password opens LightScreenAct, so the
        // light screen counts as on when nothing is stored.
        PreferenceStore.putString("SHARE_PREF_PASSWORD", prefs, "1234")
        val screen = lock(false)
        enter(screen, "1234")
        assertEquals(LightScreenAct::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun lightScreenTapDisarmsCountsAndOpensHome() {
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_ACTIVE", true)
        PreferenceStore.putInt(prefs, "count_alarm", 2)
        // A flag read through the service class, not an instance, which the tap on the light
        // screen must clear.
        FTouchSensorService.isAlarmRunning.value = true
        val screen = Robolectric.buildActivity(LightScreenAct::class.java).setup().get()
        // The screen holds a wake lock on open, and ten minutes of looper time release it without
        // any tap.
        val wakeLock = ShadowPowerManager.getLatestWakeLock()
        assertTrue(wakeLock.isHeld)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertFalse(wakeLock.isHeld)
        screen.binding.effectView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(prefs.getBoolean("SHARE_PREF_ACTIVE", true))
        // The tap adds one to count_alarm, taking it from 2 to 3; RatingDialogTest uses this
        // counter to decide when to prompt.
        assertEquals(3, prefs.getInt("count_alarm", 0))
        assertFalse(FTouchSensorService.isAlarmRunning.value!!)
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(MainAct::class.java.name, home.component!!.className)
        assertTrue(home.getBooleanExtra("KEY_STOP_SOUND", false))
        assertTrue(screen.isFinishing)
    }
}
