/*
 * Checks the home screen: the selected sound shown on top, the settings button, the one-time
 * disarm from a stop-sound launch, the sound list with its ad rows, and the preview player. Before
 * each test the default sound list is stored, the fifth default is stored as the selected sound,
 * and ShadowMediaPlayer gets default media info so the preview players can prepare. Screens are
 * built with setup() and the main looper is idled so posted work has run before rows are looked up
 * by adapter position.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.content.Intent
import android.os.Looper
import app.core.SdkHelper
import app.prefs.PreferenceStore
import app.ui.adapters.SoundViewHolder
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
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
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class MainActTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store get() = PreferenceStore(app)
    /**
     * A getter, so each use calls defaultSounds afresh. The list test relies on this when it
     * renames the items of one call and compares rows against a later call.
     */
    private val sounds get() = SdkHelper.defaultSounds(app)

    /** As the first run leaves it: SplashAct stores the list, the favourite screen the selected sound. */
    @Before
    fun seed() {
        store.setSoundList(sounds)
        store.setSelectedSound(sounds[4])
        // Gives every data source default media info so the preview players can be prepared and
        // started in the test.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun home(): MainAct = Robolectric.buildActivity(MainAct::class.java).setup().get().also { idle() }
    /**
     * Positions passed here are 0, 2 and 3, which avoid the ad rows at 1, 7, 13 and 19.
     */
    private fun holder(home: MainAct, position: Int) =
        home.binding.soundList.findViewHolderForAdapterPosition(position) as SoundViewHolder

    @Test
    fun homeShowsSelectedSoundFirstAndOpensSettings() {
        val home = home()
        val selected = sounds[4]
        assertEquals(selected.imageRes, shadowOf(home.binding.imgDefault.drawable).createdFromResId)
        // The selected sound heads the list at position 0 even though it is fifth in the defaults.
        assertEquals(selected.name, holder(home, 0).binding.soundName.text.toString())

        home.binding.imvSetting.performClick()
        assertEquals(SettingAct::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun stopSoundLaunchDisarmsOnceNotOnEveryResume() {
        val prefs = store.preferences!!
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_ACTIVE", true)
        // A launch with KEY_STOP_SOUND clears SHARE_PREF_ACTIVE.
        val screen = Robolectric.buildActivity(MainAct::class.java, Intent(app, MainAct::class.java).putExtra("KEY_STOP_SOUND", true)).setup()
        idle()
        assertFalse(prefs.getBoolean("SHARE_PREF_ACTIVE", true))

        // The test re-arms, then cycles through pause, stop, restart and resume; the extra must
        // not disarm again on resume, so ACTIVE stays true.
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_ACTIVE", true)
        screen.pause().stop().restart().start().resume()
        idle()
        assertTrue(prefs.getBoolean("SHARE_PREF_ACTIVE", false))
    }

    @Test
    fun listHasAdRowsAtFixedPlacesAndEachSoundOnceWithCurrentNames() {
        // A list stored under an earlier language: home shows the names of the current defaults.
        store.setSoundList(sounds.onEach { it.name = "old ${it.id}" })

        val adapter = home().soundAdapter
        val items = adapter.sounds
        // View type 1 marks ad rows, which sit at 1, 7, 13 and 19, six apart.
        assertEquals(listOf(1, 7, 13, 19), items.indices.filter { adapter.getItemViewType(it) == 1 })
        val soundRows = items.filter { !it.isAd }
        // Sorted ids compare as multisets, so each default sound appears exactly once, with none
        // lost or duplicated by the ad rows or by moving the selected sound to the top.
        assertEquals(sounds.map { it.id }.sorted(), soundRows.map { it.id }.sorted())
        assertEquals(sounds[4].id, items[0].id)
        // Names come from the current defaults, not from the renamed entries in the stored list.
        soundRows.forEach { row -> assertEquals(sounds.first { it.id == row.id }.name, row.name) }
    }

    @Test
    fun playButtonPreviewsOneSoundAtATimeAndSecondTapStops() {
        val home = home()
        // Rows 2 and 3 are sound rows, so their play buttons start a preview player.
        holder(home, 2).binding.nextButton.performClick()
        val first = home.mediaPlayer!!
        assertTrue(first.isPlaying)

        // A second row's play button stops the first player and starts a new one, and only row 3
        // is then marked selected.
        holder(home, 3).binding.nextButton.performClick()
        assertFalse(first.isPlaying)
        assertTrue(home.mediaPlayer!!.isPlaying)
        assertEquals(listOf(3), home.soundAdapter.sounds.indices.filter { home.soundAdapter.sounds[it].isSelected })

        // Tapping the playing row again leaves no player: mediaPlayer becomes null.
        holder(home, 3).binding.nextButton.performClick()
        assertNull(home.mediaPlayer)
    }
}
