/*
 * Checks the sound detail screen: opening it from a home row, previewing a sound, picking another
 * sound, choosing a time delay, volume and flash, and applying them. Before each test the default
 * sounds are stored and every media source is given a one-second duration, so players prepare and
 * the preview can be driven by the looper clock. The detail screen takes its sound as a KEY_DETAIL
 * extra; start builds any activity from a given intent and idles. Preview state is read from the
 * ShadowMediaPlayer state, from isPlaying and from the play button drawable.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.SdkHelper
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaySoundActTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store get() = PreferenceStore(app)

    @Before
    fun seed() {
        store.setSoundList(SdkHelper.defaultSounds(app))
        // MediaInfo(1000, 0) means a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Non-null asserted, so a row that has not been laid out fails here.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Only valid once a preview player exists.
     */
    private fun state(act: PlaySoundAct) = shadowOf(act.mediaPlayer).state
    private fun <T : android.app.Activity> start(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * The argument is used as an index into the default list.
     */
    private fun detailIntent(id: Int) =
        Intent(app, PlaySoundAct::class.java).putExtra("KEY_DETAIL", SdkHelper.defaultSounds(app)[id])
    private fun detailOf(id: Int) = start(PlaySoundAct::class.java, detailIntent(id))

    @Test
    fun homeRowOpensDetailAndApplyStoresSettingsAndReturnsHome() {
        val home = start(MainAct::class.java, Intent(app, MainAct::class.java))
        row(home.binding.soundList, 2).performClick()
        // The intent that home started is used to build the detail screen, so the KEY_DETAIL extra
        // put in by home is what gets tested.
        val detail = start(PlaySoundAct::class.java, shadowOf(home).nextStartedActivity)
        val sound = SdkHelper.defaultSounds(app)[2]
        assertEquals(sound.name, detail.binding.tvTitle.text.toString())

        detail.binding.tvPlay.performClick()
        // While previewing, the play button shows the close drawable.
        assertEquals(R.drawable.ic_detail_close, shadowOf(detail.binding.tvPlay.drawable).createdFromResId)
        // Time-delay row 1 maps to 30 seconds, as the stored duration below shows.
        row(detail.binding.rcvTimeDelay, 1).performClick()
        detail.binding.seekBar.progress = 5
        detail.binding.switchFlash.isChecked = false
        // Apply stores the duration, seek bar progress 5 as the volume, the flash switch, and the
        // shown sound as the selected sound.
        detail.binding.btnApply.performClick()

        val prefs = store.preferences!!
        assertEquals(30, prefs.getInt("SHARE_PREF_DURATION", 0))
        assertEquals(5, prefs.getInt("SHARE_PREF_VOLUME", 0))
        assertFalse(prefs.getBoolean("SHARE_PREF_FLASH", true))
        assertEquals(sound.id, store.selectedSound!!.id)
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(MainAct::class.java.name, next.component!!.className)
        // Apply returns home with KEY_STOP_SOUND set, and the new home shows the applied sound's
        // image.
        assertTrue(next.getBooleanExtra("KEY_STOP_SOUND", false))
        val newHome = start(MainAct::class.java, next)
        assertEquals(sound.imageRes, shadowOf(newHome.binding.imgDefault.drawable).createdFromResId)
    }

    @Test
    fun previewFollowsSoundSwitchAndStopsAfterStoredDuration() {
        store.setDuration(30)
        val detail = detailOf(0)
        // The stored duration pre-selects its row, and only that row.
        assertEquals(listOf(30), detail.durationAdapter.items.filter { it.isSelected }.map { it.seconds })

        detail.binding.tvPlay.performClick()
        // The preview loops, so ending it is left to the duration timer.
        assertTrue(detail.mediaPlayer!!.isLooping)
        // The sound switch pauses and restarts the same player.
        detail.binding.switchSound.isChecked = false
        assertEquals(State.PAUSED, state(detail))
        detail.binding.switchSound.isChecked = true
        assertEquals(State.STARTED, state(detail))

        detail.binding.switchSound.isChecked = false // Robolectric's looping player never ends a clock run
        // Thirty seconds of looper time, matching the stored duration, end the preview and restore
        // the play drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(detail.isPlaying)
        assertEquals(R.drawable.ic_detail_play, shadowOf(detail.binding.tvPlay.drawable).createdFromResId)

        // With the sound switch still off, a new tap on play leaves the player PAUSED.
        detail.binding.tvPlay.performClick()
        assertEquals(State.PAUSED, state(detail))
    }

    @Test
    fun listTapShowsThatSoundAndStopsPreview() {
        val detail = detailOf(0)
        detail.binding.tvPlay.performClick()
        // Choosing another row stops the preview, retitles the screen and moves the single
        // selection to id 3.
        row(detail.binding.rcvSound, 3).performClick()

        assertEquals(SdkHelper.defaultSounds(app)[3].name, detail.binding.tvTitle.text.toString())
        assertFalse(detail.isPlaying)
        assertEquals(listOf(3), detail.soundAdapter.items.filter { it.isSelected }.map { it.id })
    }

    @Test
    fun leavingStopsPreviewAndBackCloses() {
        val controller = Robolectric.buildActivity(PlaySoundAct::class.java, detailIntent(1)).setup()
        val detail = controller.get()
        detail.binding.tvPlay.performClick()
        // Pause and stop end the preview and leave the player in END, the state after release.
        controller.pause().stop()
        assertFalse(detail.isPlaying)
        assertEquals(State.END, state(detail))

        // After a return to the foreground, the back button finishes the screen.
        controller.start().resume()
        detail.binding.imvBack.performClick()
        assertTrue(detail.isFinishing)
    }
}
