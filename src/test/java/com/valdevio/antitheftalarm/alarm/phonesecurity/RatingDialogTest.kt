/*
 * Checks when the home screen shows the rating dialog and what its buttons do to the stored
 * counters. home seeds count_alarm, count_exit and SHARE_PREF_RATED, builds MainAct and advances
 * one second of looper time. rating then returns the latest dialog, or null. While unrated, the
 * prompt appears on open for count_alarm 2, 5, 8 and 11 but not 3, and on back for count_exit 1.
 * Closing or skipping the back prompt adds one to count_exit, and rating marks the app rated and
 * closes the dialog.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.app.Dialog
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import app.core.SdkHelper
import app.permission.dialog.RatingDialog
import app.prefs.PreferenceStore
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceStore(app).preferences!!

    @Before
    fun seed() {
        val store = PreferenceStore(app)
        store.setSoundList(SdkHelper.defaultSounds(app))
        store.setSelectedSound(SdkHelper.defaultSounds(app)[0])
    }

    /**
     * Advances the clock by one second, not just pending work, before dialogs are looked up.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun home(countAlarm: Int = 0, countExit: Int = 1, rated: Boolean = false): MainAct {
        PreferenceStore.putInt(prefs, "count_alarm", countAlarm)
        PreferenceStore.putInt(prefs, "count_exit", countExit)
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_RATED", rated)
        return Robolectric.buildActivity(MainAct::class.java).setup().get().also { idle() }
    }
    /**
     * The nullable cast turns "no dialog" into null, while a dialog of another type would throw.
     */
    private fun rating() = ShadowDialog.getLatestDialog() as RatingDialog?
    private fun Dialog.click(id: Int) = findViewById<android.view.View>(id)!!.performClick()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun promptOnSecondAlarmRatesAndBackPromptCloseCountsExit() {
        home(countAlarm = 2)
        val dialog = rating()!!
        assertTrue(dialog.isShowing)

        // Three stars swap the icon to icon_rate_3 and the title and message to the
        // str_rating_*_123 texts.
        dialog.click(R.id.imv_3)
        assertEquals(R.drawable.icon_rate_3, shadowOf(dialog.findViewById<ImageView>(R.id.imv_icon)!!.drawable).createdFromResId)
        assertEquals(app.getString(R.string.str_rating_title_123), dialog.text(R.id.tv_title))
        assertEquals(app.getString(R.string.str_rating_quote_123), dialog.text(R.id.tv_message))
        dialog.click(R.id.btn_rate)
        idle()
        // A three-star rating shows the thank-you toast, stores SHARE_PREF_RATED and closes the
        // dialog.
        assertEquals(app.getString(R.string.string_thank_for_rate), ShadowToast.getTextOfLatestToast())
        assertTrue(prefs.getBoolean("SHARE_PREF_RATED", false))
        assertFalse(dialog.isShowing)

        // On back with count_exit 1, the prompt shows instead of leaving; closing it raises
        // count_exit to 2 and finishes the screen.
        val second = home(countExit = 1)
        second.onBackPressed()
        val exitPrompt = rating()!!
        assertTrue(exitPrompt.isShowing)
        assertFalse(second.isFinishing)
        exitPrompt.click(R.id.tv_close)
        assertEquals(2, prefs.getInt("count_exit", 0))
        assertTrue(second.isFinishing)
    }

    @Test
    fun openingPromptsOnlyOnListedCountsWhileUnrated() {
        // count_alarm 3 gives no prompt; 11 gives one, but not once the app is rated.
        home(countAlarm = 3)
        assertNull(rating())
        home(countAlarm = 11, rated = true)
        assertNull(rating())
        home(countAlarm = 11)
        assertTrue(rating()!!.isShowing)
    }

    @Test
    fun closingTheOpeningPromptCountsExitAndStaysHome() {
        val home = home(countAlarm = 5)
        // Closing the opening prompt counts an exit, yet keeps home open and leaves the app
        // unrated.
        rating()!!.click(R.id.tv_close)
        assertFalse(rating()!!.isShowing)
        assertEquals(2, prefs.getInt("count_exit", 0))
        assertFalse(prefs.getBoolean("SHARE_PREF_RATED", false))
        assertFalse(home.isFinishing)
    }

    @Test
    fun backWithoutPromptCountsExitAndLeaves() {
        // With count_exit 2, back shows no prompt, raises the count to 3 and leaves at once.
        val home = home(countExit = 2)
        home.onBackPressed()
        assertNull(rating())
        assertEquals(3, prefs.getInt("count_exit", 0))
        assertTrue(home.isFinishing)
    }

    @Test
    fun fiveStarsWithoutPlayStoreStillMarksRatedAndCloses() {
        home(countAlarm = 8)
        val dialog = rating()!!
        dialog.click(R.id.imv_5)
        dialog.click(R.id.btn_rate)
        // With no Play Store in the test environment, five stars still mark the app rated and
        // close the dialog, but no thank-you toast is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("SHARE_PREF_RATED", false))
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
