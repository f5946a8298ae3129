/*
 * Persists app settings as key-value pairs in the private SharedPreferences file "FTouch",
 * implementing NavigationController's getters and adding setters. Every getter falls back to a
 * fixed default when the preferences object is null or the key is missing. The language, sound
 * list and selected sound are stored as JSON strings, written and parsed with Gson. Setters go
 * through member extension helpers that commit with apply(), so a value is visible in memory at
 * once and written to disk in the background.
 */
package app.prefs

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import app.core.SdkHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.LanguageItem
import model.SoundItem

class PreferenceStore(context: ContextWrapper) : NavigationController {

    /**
     * Each accessor reads through ?. with an elvis default, so a null here turns reads into
     * defaults and writes into no-ops.
     */
    val preferences: SharedPreferences? =
        context.getSharedPreferences("FTouch", Context.MODE_PRIVATE)
    private val context: Context = context
    override fun isFirstInstall(): Boolean = preferences?.getBoolean("INSTALL_FIRST_APP", true) ?: true

    override fun isVibrateEnabled(): Boolean =
        preferences?.getBoolean("SHARE_PREF_VIBRATE", true) ?: true

    override fun isSoundEnabled(): Boolean =
        preferences?.getBoolean("SHARE_PREF_SOUND", true) ?: true

    override fun getVibrateType(): Int = preferences?.getInt("SHARE_PREF_TYPE_VIBRATE", 0) ?: 0

    override fun getDuration(): Int = preferences?.getInt("SHARE_PREF_DURATION", 15) ?: 15

    /**
     * A missing key yields a null string, which Gson turns into a null result; malformed JSON
     * throws and is caught, which also gives null.
     */
    override fun getLanguage(): LanguageItem? = try {
        val language = preferences?.getString("SHARE_PREF_CURRENT_LANGUAGE", null)
        val gson = Gson()
        gson.fromJson(language, LanguageItem::class.java)
    } catch (e: Exception) {
        null
    }

    override fun setSoundList(soundList: ArrayList<SoundItem>) {
        preferences?.saveString(
            "LIST_SOUND_MODEL",
            Gson().toJson(soundList)
        )
    }

    override fun setSelectedSound(soundItem: SoundItem?) {
        preferences?.saveString("SHARE_PREF_SOUND_SELECTED", Gson().toJson(soundItem))
    }

    /**
     * Returns null only when preferences is null. With no stored list it returns
     * SdkHelper.defaultSounds without saving it, and parse errors are not caught here, unlike in
     * getLanguage.
     */
    override fun getSoundList(): ArrayList<SoundItem>? {
        val prefs = preferences ?: return null
        val json = prefs.getString("LIST_SOUND_MODEL", null)
        return if (json != null) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds SoundItem
            // objects rather than generic maps.
            Gson().fromJson<ArrayList<SoundItem>>(json, object : TypeToken<ArrayList<SoundItem>>() {}.type)!!
        } else {
            SdkHelper.defaultSounds(context)
        }
    }

    override fun getSelectedSound(): SoundItem? {
        return try {
            Gson().fromJson(
                preferences?.getString("SHARE_PREF_SOUND_SELECTED", null),
                SoundItem::class.java
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun isFlashEnabled(): Boolean = preferences?.getBoolean("SHARE_PREF_FLASH", true) ?: true

    override fun isLightScreenEnabled(): Boolean =
        preferences?.getBoolean("SHARE_PREF_LIGHT_SCREEN", true) ?: true

    override fun incrementExitCount() {
        // The missing-key default is 1, so the first call stores 2 and each later call adds one.
        val countExit = preferences?.getInt("count_exit", 1) ?: 1
        preferences?.edit()?.putInt("count_exit", countExit + 1)?.apply()
    }

    override fun setRated() {
        preferences?.saveBoolean("SHARE_PREF_RATED", true)
    }

    /**
     * Unlike the other flags, this one defaults to false.
     */
    override fun isShowPasswordScreen(): Boolean =
        preferences?.getBoolean("SHARE_PREF_SHOW_PASSWORD_SCREEN", false) ?: false

    /**
     * Because they are declared as members, these extensions can be called on any
     * SharedPreferences, but only inside this class.
     */
    fun SharedPreferences.saveString(key: String, value: String) =
        edit().putString(key, value).apply()

    fun SharedPreferences.saveBoolean(key: String, value: Boolean) =
        edit().putBoolean(key, value).apply()

    fun SharedPreferences.saveInt(key: String, value: Int) = edit().putInt(key, value).apply()

    override fun isOpenFirstApp(): Boolean =
        preferences?.getBoolean("SHARE_PREF_OPEN_FIRST_APP", true) ?: true

    fun setLightScreenEnabled(enabled: Boolean) = preferences?.saveBoolean("SHARE_PREF_LIGHT_SCREEN", enabled)

    fun setFlashEnabled(enabled: Boolean) = preferences?.saveBoolean("SHARE_PREF_FLASH", enabled)

    fun setVibrateEnabled(enabled: Boolean) = preferences?.saveBoolean("SHARE_PREF_VIBRATE", enabled)

    fun setSoundEnabled(enabled: Boolean) = preferences?.saveBoolean("SHARE_PREF_SOUND", enabled)

    fun setVibrateType(type: Int) = preferences?.saveInt("SHARE_PREF_TYPE_VIBRATE", type)

    fun setDuration(seconds: Int) = preferences?.saveInt("SHARE_PREF_DURATION", seconds)

    fun setVolumeLevel(volume: Int) = preferences?.saveInt("SHARE_PREF_VOLUME", volume)

    companion object {
        @JvmStatic
        fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
            preferences.edit().putBoolean(key, value).apply()

        @JvmStatic
        fun putInt(preferences: SharedPreferences, key: String, value: Int) =
            preferences.edit().putInt(key, value).apply()

        // The key comes before preferences here, unlike in putBoolean and putInt.
        @JvmStatic
        fun putString(key: String, preferences: SharedPreferences, value: String) =
            preferences.edit().putString(key, value).apply()
    }
}
