/*
 * Robolectric tests of ChoiceAct, the sound list reached from MainAct's more button. Setup seeds
 * the default sounds, selects sound 3 and makes every source playable. Tapping a row moves the
 * mark to it and previews its sound looping; the select button opens PlaySoundAct for the marked
 * sound. Pausing stops the preview, and a tap after resuming plays again.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.content.Intent
import android.os.Looper
import app.core.SdkHelper
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice.ChoiceAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import model.SoundItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class ChoiceActTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun seed() {
        val store = PreferenceStore(app)
        store.setSoundList(SdkHelper.defaultSounds(app))
        store.setSelectedSound(SdkHelper.defaultSounds(app)[3])
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Ids of the marked items; in these tests ids match rows, since the seeded sound 3 is marked
     * as id 3 and a tap on row 1 marks id 1.
     */
    private fun marked(choice: ChoiceAct) = choice.adapter.items.filter(SoundItem::isSelected).map(SoundItem::id)
    /**
     * Needs the row's holder to be bound, and idles after the click so the preview and redraw run.
     */
    private fun tapRow(choice: ChoiceAct, position: Int) {
        choice.binding.itemList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun moreOpensChoiceWhereTapPreviewsAndSelectOpensDetail() {
        val home = Robolectric.buildActivity(MainAct::class.java).setup().get()
        idle()
        home.binding.llMore.performClick()
        // The choice screen is built from the intent MainAct launched, so the route from the more
        // button is exercised.
        val choice = Robolectric.buildActivity(ChoiceAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        assertEquals(listOf(3), marked(choice))

        tapRow(choice, 1)
        assertEquals(listOf(1), marked(choice))
        assertEquals(State.STARTED, shadowOf(choice.mediaPlayer).state)
        assertTrue(choice.mediaPlayer!!.isLooping)

        // The detail screen shows the sound tapped last, not the one selected in setup.
        choice.binding.imSelect.performClick()
        val detailIntent = shadowOf(choice).nextStartedActivity
        assertEquals(PlaySoundAct::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(PlaySoundAct::class.java, detailIntent).setup().get()
        assertEquals(SdkHelper.defaultSounds(app)[1].name, detail.binding.tvTitle.text.toString())

        choice.binding.imvBack.performClick()
        assertTrue(choice.isFinishing)
    }

    @Test
    fun pauseStopsPreviewAndATapAfterReturnPlaysAgain() {
        val controller = Robolectric.buildActivity(ChoiceAct::class.java).setup()
        val choice = controller.get()
        idle()
        // Pausing stops the preview of row 2; after resuming, a tap on row 0 starts a new preview.
        tapRow(choice, 2)
        controller.pause()
        assertFalse(choice.mediaPlayer!!.isPlaying)

        controller.resume()
        idle()
        tapRow(choice, 0)
        assertEquals(State.STARTED, shadowOf(choice.mediaPlayer).state)
    }
}
