/*
 * Robolectric test of the help flow. It seeds the default sounds, starts the home screen and
 * clicks its help icon. It then builds the help screen from the intent that click queued, expects
 * exactly one shown view with the how-to text, and expects its back icon to finish the screen.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.os.Looper
import android.view.View
import app.core.SdkHelper
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.using.UsingAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UsingActTest {
    @Test
    fun helpIconOpensHowToUseAndBackCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Puts the sound list in place before the home screen starts, as SplashActTest shows the
        // splash does on a first run.
        PreferenceStore(app).setSoundList(SdkHelper.defaultSounds(app))
        val home = Robolectric.buildActivity(MainAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.binding.imvHelp.performClick()

        // nextStartedActivity takes the intent the click queued, so the help screen starts with
        // the same extras.
        val help = Robolectric.buildActivity(UsingAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val found = ArrayList<View>()
        // With FIND_VIEWS_WITH_TEXT, a TextView matches when its text contains the string,
        // ignoring case.
        help.window.decorView.findViewsWithText(found, help.getString(R.string.ui_how_to_use_text), View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
        assertTrue(found[0].isShown)

        help.binding.imageView.performClick()
        assertTrue(help.isFinishing)
    }
}
