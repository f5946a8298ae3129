/*
 * Robolectric tests of what the splash screen leaves behind. startSplash drives SplashAct through
 * its lifecycle and drains the main looper, so both tests check state only after the splash's
 * queued work has run. The first test starts from empty preferences and expects the language
 * screen next, a default sound list and English stored. The second test writes French into the
 * store beforehand and expects it to survive the splash.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.os.Looper
import app.prefs.PreferenceStore
import com.google.gson.Gson
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.splash.SplashAct
import model.LanguageItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashActTest {
    private fun startSplash(): SplashAct {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        // Runs the tasks already queued on the main looper; the checks below rely on the splash
        // having started its next screen and written its preferences by then.
        shadowOf(Looper.getMainLooper()).idle()
        return splash
    }

    @Test
    fun firstRunSeedsSoundsAndEnglishThenOpensLanguage() {
        val splash = startSplash()

        assertEquals(LanguageAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        val store = PreferenceStore(RuntimeEnvironment.getApplication())
        // A lower bound, so any default list of 16 or more sounds passes.
        assertTrue(store.soundList!!.size >= 16)
        assertEquals("English", store.language!!.name)
        assertEquals(Locale.ENGLISH, store.language!!.locale)
    }

    @Test
    fun storedLanguageIsKept() {
        val app = RuntimeEnvironment.getApplication()
        val french = LanguageItem(1, "French", "file:///android_asset/icon_language/ic_french.webp", Locale.FRANCE, true)
        // Writes the language the way the store keeps it, Gson JSON under this key, so it is
        // already set when the splash starts.
        PreferenceStore.putString("SHARE_PREF_CURRENT_LANGUAGE", PreferenceStore(app).preferences!!, Gson().toJson(french))

        startSplash()

        // A fresh store reads back what the splash left; French means the English default did not
        // overwrite it.
        assertEquals("French", PreferenceStore(app).language!!.name)
    }
}
