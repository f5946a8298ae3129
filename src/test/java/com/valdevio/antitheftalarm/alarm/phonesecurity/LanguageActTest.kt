/*
 * Robolectric tests of LanguageAct. On first run, reached from SplashAct, five languages are
 * listed and select stays disabled until a tap marks one; select then saves the choice and opens
 * OnboardingAct in that language. A landscape test checks rows bound after scrolling. On a later
 * visit the saved language is marked, back replaces select, and a tap saves and goes straight to
 * MainAct.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.prefs.PreferenceStore
import app.ui.adapters.LanguageAdapter
import app.ui.adapters.LanguageViewHolder
import com.google.gson.Gson
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.splash.SplashAct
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
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent = Intent(app, LanguageAct::class.java)): LanguageAct {
        val act = Robolectric.buildActivity(LanguageAct::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return act
    }

    /**
     * Casts the holder of every position, so all rows must be laid out; the landscape test reads
     * holders one at a time instead.
     */
    private fun rows(act: LanguageAct) = (0 until act.binding.languageList.adapter!!.itemCount)
        .map { act.binding.languageList.findViewHolderForAdapterPosition(it) as LanguageViewHolder }

    private fun tap(act: LanguageAct, name: String) {
        rows(act).first { it.binding.titleView.text == name }.binding.container.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Rows whose selected icon was made from ic_on_language, meaning marked.
     */
    private fun marked(act: LanguageAct) = rows(act)
        .filter { shadowOf(it.binding.selectedIcon.drawable).createdFromResId == R.drawable.ic_on_language }
        .map { it.binding.titleView.text.toString() }

    /**
     * Reads the language code from the "data" shared preferences file.
     */
    private fun keyLanguage() = app.getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", null)

    @Test
    fun firstRunPickFrenchThenSelectOpensOnboarding() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The language screen is built from the intent the splash screen launched.
        val act = open(shadowOf(splash).nextStartedActivity)

        assertEquals(listOf("English", "French", "Hindi", "Portuguese", "Spanish"), rows(act).map { it.binding.titleView.text.toString() })
        assertFalse(act.binding.selectButton.isEnabled)

        // A tap on first run only marks the row and enables select; nothing opens yet.
        tap(act, "French")
        assertTrue(act.binding.selectButton.isEnabled)
        assertEquals(listOf("French"), marked(act))
        assertNull(shadowOf(act).nextStartedActivity)

        // Select saves "fr" as the code and French as the stored language, and the onboarding
        // label then shows in French.
        act.binding.selectButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(act).nextStartedActivity
        assertEquals(OnboardingAct::class.java.name, next.component!!.className)
        assertEquals("fr", keyLanguage())
        assertEquals("French", PreferenceStore(app).language!!.name)
        val onboarding = Robolectric.buildActivity(OnboardingAct::class.java, next).setup().get()
        assertEquals("Suivant", onboarding.binding.nextLabel.text.toString())
    }

    @Test
    @Config(qualifiers = "land")
    fun withoutSavedLanguageAllFiveShowAndRowsKeepTheirNamesWhenScrolled() {
        val act = open()
        val list = act.binding.languageList
        val adapter = list.adapter as LanguageAdapter
        assertEquals(listOf("English", "French", "Hindi", "Portuguese", "Spanish"), adapter.languages.map { it.name })
        // With no saved language, no row starts marked.
        assertTrue(adapter.languages.none { it.isSelected })

        // in landscape the last row is bound only when scrolled to, after the tap
        (list.findViewHolderForAdapterPosition(1) as LanguageViewHolder).binding.container.performClick()
        assertNull(list.findViewHolderForAdapterPosition(4))
        list.scrollToPosition(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Spanish", (list.findViewHolderForAdapterPosition(4) as LanguageViewHolder).binding.titleView.text.toString())
    }

    @Test
    fun laterVisitMarksSavedLanguageAndTapGoesHome() {
        val prefs = PreferenceStore(app).preferences!!
        // A first-open flag of false makes this a later visit, and the saved item is stored as
        // JSON with Portuguese marked.
        PreferenceStore.putBoolean(prefs, "SHARE_PREF_OPEN_FIRST_APP", false)
        val saved = LanguageItem(3, "Portuguese", "file:///android_asset/icon_language/ic_portuguese.webp", Locale("pt", "PT"), true)
        PreferenceStore.putString("SHARE_PREF_CURRENT_LANGUAGE", prefs, Gson().toJson(saved))
        val act = open()

        assertTrue(act.binding.backButton.isShown)
        assertFalse(act.binding.selectButton.isShown)
        assertEquals(listOf("Portuguese"), marked(act))

        // On a later visit a tap acts at once: it opens MainAct with KEY_STOP_SOUND, finishes, and
        // saves Spanish with code "es".
        tap(act, "Spanish")
        val next = shadowOf(act).nextStartedActivity
        assertEquals(MainAct::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("KEY_STOP_SOUND", false))
        assertTrue(act.isFinishing)
        assertEquals("Spanish", PreferenceStore(app).language!!.name)
        assertEquals("es", keyLanguage())
    }
}
