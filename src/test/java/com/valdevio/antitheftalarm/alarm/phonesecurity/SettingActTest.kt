/*
 * Checks the settings screen: that its switches, vibration choice, sensitivity bar and countdown
 * dialog end up in shared preferences, and that stored values are shown on open. It also checks
 * that rows open the lock, share and language screens. open builds the activity and idles,
 * returning the controller so tests can drive pause and stop, and the preference asserts come
 * after stop. on reads a row's switch, and toggle clicks it and idles. The lock-screen row leads
 * to setting a password only when the user switches it on, and it falls back off if no password
 * gets set.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.content.Intent
import android.os.Looper
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import app.permission.dialog.DelaySelectionDialog
import app.prefs.PreferenceStore
import com.google.gson.Gson
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.SettingView
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import model.LanguageItem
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingActTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceStore(app).preferences!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun open() = Robolectric.buildActivity(SettingAct::class.java).setup().also { idle() }
    /**
     * A row counts as on when its sScreen switch is checked, even for vibration rows that show the
     * check icon instead of the switch.
     */
    private fun on(row: SettingView) = row.binding.sScreen.isChecked
    private fun toggle(row: SettingView) = row.binding.sScreen.performClick().also { idle() }
    private fun opened(act: SettingAct) = shadowOf(act).nextStartedActivity
    /**
     * Asks the shadow of the system Vibrator whether a vibration is running.
     */
    private fun vibrating() = shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating

    @Test
    fun settingsAreStoredAndRowsOpenTheirScreens() {
        val screen = open()
        val act = screen.get()
        val b = act.binding

        // Flash is toggled off, and no vibration has started yet.
        toggle(b.flashSetting)
        assertFalse(vibrating())
        // Picking strong vibration checks only that row and starts a vibration.
        b.vibrateStrongSetting.binding.llItem.performClick()
        assertEquals(listOf(false, true, false), listOf(b.vibrateDefaultSetting, b.vibrateStrongSetting, b.vibrateHeartbeatSetting).map(::on))
        assertTrue(vibrating())
        // The stored sensitivity is not the bar value: progress 71 is written as 30 below, and the
        // next test shows a stored 30 read back as progress 71.
        b.sensitivityBar.progress = 71

        b.llCountdown.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DelaySelectionDialog
        // Row 4 of the countdown list is the 5-second choice, so the text becomes 5s and 5 is
        // stored.
        dialog.findViewById<RecyclerView>(R.id.rcv_countdown)!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // 300 ms of clock time pass before the dialog is expected closed after the pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("5s", b.countdownText.text.toString())
        assertFalse(dialog.isShowing)

        toggle(b.lockScreenSetting)
        val lock = opened(act)
        assertEquals(LockScreenAct::class.java.name, lock.component!!.className)
        // Switching the lock row on opens LockScreenAct in set-password mode.
        assertTrue(lock.getBooleanExtra("KEY_SET_PASSWORD", false))
        // The first child of shareTitle starts a share chooser.
        b.shareTitle.getChildAt(0).performClick()
        assertEquals(Intent.ACTION_CHOOSER, opened(act).action)
        b.llLanguage.performClick()
        assertEquals(LanguageAct::class.java.name, opened(act).component!!.className)

        b.imvBack.performClick()
        assertTrue(act.isFinishing)
        // Stored values are checked only after pause and stop.
        screen.pause().stop()
        assertFalse(prefs.getBoolean("SHARE_PREF_FLASH", true))
        // Strong vibration is stored as type 1; the next test shows a stored type 2 displayed as
        // heartbeat.
        assertEquals(1, prefs.getInt("SHARE_PREF_TYPE_VIBRATE", -1))
        assertEquals(30, prefs.getInt("SHARE_PREF_SENSITIVITY", -1))
        assertEquals(5, prefs.getInt("SHARE_PREF_COUNTDOWN_ACTIVE", -1))
    }

    @Test
    fun storedStatesAreShownOnOpenWithoutLeavingTheScreen() {
        // The language is stored as Gson JSON of a LanguageItem, and its name is what the screen
        // shows.
        prefs.edit().putBoolean("SHARE_PREF_FLASH", false).putBoolean("SHARE_PREF_SOUND", false)
            .putBoolean("SHARE_PREF_SHOW_PASSWORD_SCREEN", true).putInt("SHARE_PREF_TYPE_VIBRATE", 2)
            .putInt("SHARE_PREF_SENSITIVITY", 30).putInt("SHARE_PREF_COUNTDOWN_ACTIVE", 7)
            .putString("SHARE_PREF_CURRENT_LANGUAGE", Gson().toJson(LanguageItem(1, "French", "", Locale.FRANCE, true)))
            .commit()

        val act = open().get()
        val b = act.binding
        // The light screen and vibrate rows have nothing stored and show on, while the other rows
        // follow what was stored.
        assertEquals(listOf(true, true, false, true, false),
            listOf(b.lightScreenSetting, b.lockScreenSetting, b.flashSetting, b.vibrateSetting, b.soundSetting).map(::on))
        assertEquals(listOf(false, false, true), listOf(b.vibrateDefaultSetting, b.vibrateStrongSetting, b.vibrateHeartbeatSetting).map(::on))
        // vibration types show the check icon, switch rows the switch
        assertEquals(listOf(true, false), listOf(b.vibrateHeartbeatSetting.binding.imvIcon, b.vibrateHeartbeatSetting.binding.sScreen).map { it.isShown })
        assertEquals(listOf(false, true), listOf(b.flashSetting.binding.imvIcon, b.flashSetting.binding.sScreen).map { it.isShown })
        assertEquals(71, b.sensitivityBar.progress)
        assertEquals("7s", b.countdownText.text.toString())
        assertEquals("French", b.languageText.text.toString())
        // a stored lock screen must not send the user to set a password on open
        assertNull(opened(act))
    }

    @Test
    fun lockScreenOffStoresFalseAndUnsetPasswordTurnsSwitchBackOff() {
        prefs.edit().putBoolean("SHARE_PREF_SHOW_PASSWORD_SCREEN", true).commit()
        val screen = open()
        val b = screen.get().binding

        // Switching a stored lock screen off writes false.
        toggle(b.lockScreenSetting)
        assertFalse(prefs.getBoolean("SHARE_PREF_SHOW_PASSWORD_SCREEN", true))

        // Switching it back on opens the password screen, and returning without setting a password
        // turns the switch off again.
        toggle(b.lockScreenSetting)
        assertEquals(LockScreenAct::class.java.name, opened(screen.get()).component!!.className)
        screen.pause().stop().restart().start().resume()
        idle()
        assertFalse(on(b.lockScreenSetting))
    }
}
