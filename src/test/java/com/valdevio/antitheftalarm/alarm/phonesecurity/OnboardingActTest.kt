/*
 * Walks the three-page onboarding pager, then checks where finishing it leads and what the first
 * open does to the music stream volume. open builds the activity and idles the looper, and click
 * taps a view and idles again, so pager moves and label changes are visible. The current page is
 * read both from the pager and from which of the three dots shows the current-dot drawable.
 * Preference flags seeded before open choose the exit: with no install flag stored it goes to
 * PermissionAct, otherwise to BelviRiaAct, or to MainAct once a favourite is chosen.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceStore(app).preferences!!

    private fun open(): OnboardingAct {
        val act = Robolectric.buildActivity(OnboardingAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return act
    }

    private fun click(view: android.view.View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Index of the dot drawn from ic_current_dot_page, or -1 if no dot is.
     */
    private fun currentDot(act: OnboardingAct) = listOf(act.binding.dotOne, act.binding.dotTwo, act.binding.dotThree)
        .indexOfFirst { shadowOf(it.drawable).createdFromResId == R.drawable.ic_current_dot_page }

    /** Next past the last page; returns the screen it opens. */
    private fun finish(act: OnboardingAct): String {
        // Three Next taps from the first page: two reach the last page and the third leaves, so
        // this only works starting from page 0.
        repeat(3) { click(act.binding.nextLabel) }
        assertTrue(act.isFinishing)
        return shadowOf(act).nextStartedActivity.component!!.className
    }

    @Test
    fun pagesDotsAndNextReachPermissionsOnFirstInstall() {
        val act = open()
        assertEquals(0, act.binding.pager.currentItem)
        assertEquals(0, currentDot(act))

        // On the last page the label reads Start and nothing has been started yet.
        repeat(2) { click(act.binding.nextLabel) }
        assertEquals(2, act.binding.pager.currentItem)
        assertEquals(2, currentDot(act))
        assertEquals(app.getString(R.string.str_start), act.binding.nextLabel.text.toString())
        assertNull(shadowOf(act).nextStartedActivity)

        // The dots are tappable and jump the pager, and leaving the last page turns the label back
        // to Next.
        click(act.binding.dotOne)
        assertEquals(0, act.binding.pager.currentItem)
        assertEquals(0, currentDot(act))
        assertEquals(app.getString(R.string.str_next), act.binding.nextLabel.text.toString())

        // With no install flag stored, finishing leads to PermissionAct.
        assertEquals(PermissionAct::class.java.name, finish(act))
    }

    @Test
    fun afterFirstInstallRoutesByFavouriteChosen() {
        PreferenceStore.putBoolean(prefs, "INSTALL_FIRST_APP", false)
        // Each open() builds a fresh activity, so both routes can be checked in one test.
        assertEquals(BelviRiaAct::class.java.name, finish(open()))

        PreferenceStore.putBoolean(prefs, "IS_CHOOSE_FAVORITE", true)
        assertEquals(MainAct::class.java.name, finish(open()))
    }

    @Test
    fun onlyFirstOpenMaximisesAndSavesAlarmVolume() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // With the first-open flag false, a volume of 3 is left alone and nothing is stored under
        // SHARE_PREF_VOLUME.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_OPEN_FIRST_APP", false)
        open()
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(-1, prefs.getInt("SHARE_PREF_VOLUME", -1))

        // With the first-open flag true, the stream is raised to its maximum and that same value
        // is stored.
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_OPEN_FIRST_APP", true)
        open()
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(max, prefs.getInt("SHARE_PREF_VOLUME", -1))
    }
}
