package com.valdevio.antitheftalarm.alarm.phonesecurity.data.prefs

import android.content.Context
import android.provider.Settings
import app.prefs.PreferenceStore
import com.bumptech.glide.AppUtils

/** What the intro reads and writes, over the one preference store. */
class IntroPrefs(private val store: PreferenceStore, private val context: Context) {
    /** The first open maximises the alarm volume, as onboarding does. */
    val isVolumeAdjustNeeded: Boolean
        get() = store.isOpenFirstApp()

    /** Keeps the level the alarm plays at (SHARE_PREF_VOLUME). */
    fun saveAlarmVolume(volume: Int) {
        store.setVolumeLevel(volume)
    }

    /** Stores the first-open flag (SHARE_PREF_OPEN_FIRST_APP); false once the intro has been seen. */
    fun setOpenFirstApp(firstOpen: Boolean) {
        store.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", firstOpen) }
    }

    /** Whether the overlay or the notification permission is still missing. */
    val isPermissionNeeded: Boolean
        get() = !Settings.canDrawOverlays(context) || !AppUtils.canPostNotifications(context)

    /** Whether a favourite sound has been chosen (IS_CHOOSE_FAVORITE). */
    val isFavoriteSoundSet: Boolean
        get() = store.preferences?.getBoolean("IS_CHOOSE_FAVORITE", false) ?: false
}
