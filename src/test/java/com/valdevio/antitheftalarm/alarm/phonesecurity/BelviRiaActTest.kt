/*
 * Robolectric tests of the BelviRiaAct sound picker. The activity is built in a field initializer,
 * so each test instance gets a fresh one. Taps pick and unpick rows; confirming with fewer than
 * three picks shows a toast and stays. With enough picks it opens MainAct and stores the picks
 * first, in tap order, ahead of the rest of the default list. Picking a row also plays its sound
 * looping, and unpicking stops it.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.os.Looper
import app.core.SdkHelper
import app.prefs.PreferenceStore
import app.ui.adapters.BelviRiaHolder
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BelviRiaActTest {
    private val app = RuntimeEnvironment.getApplication()
    private val act = Robolectric.buildActivity(BelviRiaAct::class.java).setup().get()
    private val names = SdkHelper.defaultSounds(app).map { it.name }

    /**
     * Scrolls first and idles so the row's holder is bound before its item is clicked, then idles
     * again so the click's posted work runs.
     */
    private fun tap(position: Int) {
        act.binding.itemList.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        (act.binding.itemList.findViewHolderForAdapterPosition(position) as BelviRiaHolder).binding.clItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirm() {
        act.binding.selectImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Resets the toast record so a later check sees only new toasts.
     */
    private fun assertToastAndStay() {
        assertEquals(app.getString(R.string.please_select_least_3_sounds), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(act).nextStartedActivity)
        ShadowToast.reset()
    }

    /**
     * Example: picks 4, 1, 7 store a list starting with names[4], names[1], names[7], still
     * holding every default sound, with names[4] selected and the favourite flag set.
     */
    private fun assertSaved(vararg picks: Int) {
        assertEquals(MainAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        val store = PreferenceStore(app)
        assertEquals(picks.map { names[it] }, store.soundList!!.take(picks.size).map { it.name })
        assertEquals(names.size, store.soundList!!.size)
        assertEquals(names[picks[0]], store.selectedSound!!.name)
        assertFalse(store.isFirstInstall())
        assertTrue(store.preferences!!.getBoolean("IS_CHOOSE_FAVORITE", false))
    }

    @Test
    fun threePicksAreNeededThenHomeGetsThemFirst() {
        shadowOf(Looper.getMainLooper()).idle()
        // Before any pick, the adapter lists the default sounds in their own order.
        assertEquals(names, act.adapter!!.items.map { it.name })

        tap(4); tap(1)
        confirm()
        assertToastAndStay()

        tap(7)
        confirm()
        assertSaved(4, 1, 7)
    }

    @Test
    fun deselectingAPickDropsItFromThePicks() {
        // Tapping row 0 a second time unpicks it, leaving only 2 and 5, so confirming is refused
        // until 9 is added.
        tap(2); tap(0); tap(5); tap(0)
        confirm()
        assertToastAndStay()

        tap(9)
        confirm()
        assertSaved(2, 5, 9)
    }

    @Test
    fun pickPlaysItsSoundLoopingAndUnpickSilencesIt() {
        // Gives every source a playable duration so the preview can start.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        tap(3)
        assertTrue(act.mediaPlayer!!.isPlaying && act.mediaPlayer!!.isLooping)
        tap(3)
        assertFalse(act.mediaPlayer!!.isPlaying)
    }
}
