/*
 * Robolectric tests of IntroActivity, a three-page ViewPager2 moved by EventBus events and each
 * page's next button. On the last page it opens PermissionAct when permissions are missing; with
 * them granted it opens BelviRiaAct or MainAct, depending on IS_CHOOSE_FAVORITE. The first open
 * raises the music stream to its maximum. Each intro registers on the process-wide default bus, so
 * teardown unregisters every started one to keep later posts from reaching stale activities.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.ActionEvent
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.NextIntroEvent
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.intro.IntroActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceStore(app).preferences!!
    private val started = ArrayList<IntroActivity>()

    @After
    fun clearBus() {
        started.forEach { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Records each intro for teardown and idles so its pages are laid out.
     */
    private fun startIntro() = Robolectric.buildActivity(IntroActivity::class.java).setup().get().also { started += it; idle() }
    /**
     * ViewPager2's first child is its inner RecyclerView; the current page's holder is found there
     * and its tv_next view is clicked.
     */
    private fun pageNext(intro: IntroActivity) {
        val pages = intro.binding.viewPager.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(intro.binding.viewPager.currentItem)!!.itemView
            .findViewById<View>(R.id.tv_next)!!.performClick()
        idle()
    }

    @Test
    fun actionNextMovesPagesThenOpensPermissionWhenMissing() {
        val intro = startIntro()
        assertEquals(0, intro.binding.viewPager.currentItem)

        // An "actionNext" event moves from page 0 to 1, and two next taps then pass page 2 and
        // leave the intro.
        EventBus.getDefault().post(ActionEvent("actionNext"))
        idle()
        assertEquals(1, intro.binding.viewPager.currentItem)
        pageNext(intro)
        assertEquals(2, intro.binding.viewPager.currentItem)
        pageNext(intro)

        assertEquals(PermissionAct::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun lastPageWithPermissionsRoutesByFavourite() {
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val noFavourite = startIntro()
        // NextIntroEvent(1) leaves the pager on page 2, the last one.
        EventBus.getDefault().post(NextIntroEvent(1))
        idle()
        assertEquals(2, noFavourite.binding.viewPager.currentItem)
        pageNext(noFavourite)
        assertEquals(BelviRiaAct::class.java.name, shadowOf(noFavourite).nextStartedActivity.component!!.className)

        // The first intro is unregistered so the next event reaches only the second.
        EventBus.getDefault().unregister(noFavourite)
        // commit writes at once, so the second intro reads the favourite flag.
        prefs.edit().putBoolean("IS_CHOOSE_FAVORITE", true).commit()
        val favourite = startIntro()
        EventBus.getDefault().post(NextIntroEvent(1))
        idle()
        pageNext(favourite)
        assertEquals(MainAct::class.java.name, shadowOf(favourite).nextStartedActivity.component!!.className)
        // Routing to home also clears the first-open flag.
        assertFalse(prefs.getBoolean("SHARE_PREF_OPEN_FIRST_APP", true))
    }

    @Test
    fun firstOpenMaximisesTheAlarmVolumeOnly() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // With the first-open flag false, the volume set to 3 is left alone; with it true, the
        // music stream goes to its maximum, which is also stored in SHARE_PREF_VOLUME.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0)
        prefs.edit().putBoolean("SHARE_PREF_OPEN_FIRST_APP", false).commit()
        startIntro()
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        prefs.edit().putBoolean("SHARE_PREF_OPEN_FIRST_APP", true).commit()
        startIntro()
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(max, prefs.getInt("SHARE_PREF_VOLUME", 0))
    }
}
