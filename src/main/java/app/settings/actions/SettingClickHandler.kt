/*
 * Routes one settings-screen event to its action, chosen by actionId: id 0 takes a DelayOption
 * from the delay dialog, ids 1 to 3 take a clicked View, and other ids take a switch's Boolean.
 * Every preference write goes through PreferenceStore and happens only when preferences is
 * non-null. Id 1 creates a second handler with id 0 as the dialog's callback, so the user's choice
 * comes back through invoke on that new instance.
 */
package app.settings.actions

import android.content.Intent
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import app.permission.dialog.DelaySelectionDialog
import app.options.DelayOption
import app.prefs.PreferenceStore

/**
 * Handles click events, switch changes and the delay selection in SettingAct.
 */
class SettingClickHandler(private val activity: SettingAct, private val actionId: Int) : Function1<Any, Unit> {

    /**
     * The cast of value must match actionId; for example, passing a View with id 0 throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (actionId) {
            0 -> {
                // Delay selection callback
                val selectedOption = value as DelayOption
                activity.binding.countdownText.text = selectedOption.label
                val preferences = activity.preferenceStore.preferences
                if (preferences != null) {
                    PreferenceStore.putInt(preferences, "SHARE_PREF_COUNTDOWN_ACTIVE", selectedOption.value)
                }
            }
            // Any id other than 0 to 3 falls through to the Boolean overload, which Kotlin picks
            // by argument type, so this is not a recursive call to this method.
            1, 2, 3 -> handleClick(value as View)
            else -> invoke(value as Boolean)
        }
    }

    fun handleClick(view: View) {
        when (actionId) {
            1 -> {
                // Open delay setting dialog
                val preferences = activity.preferenceStore.preferences
                // The dialog opens on the stored countdown value, and falls back to 3 when the key
                // is absent or preferences is null.
                val dialog = DelaySelectionDialog(
                    activity,
                    preferences?.getInt("SHARE_PREF_COUNTDOWN_ACTIVE", 3) ?: 3
                )
                // The new handler with id 0 receives the chosen DelayOption, sets the countdown
                // label and saves the option's value.
                dialog.onSelected = SettingClickHandler(activity, 0)
                dialog.show()
            }
            2 -> {
                com.bumptech.glide.AppUtils.startActivity(activity, Intent(activity, LanguageAct::class.java))
            }
            else -> {
                // Through invoke only id 3 reaches this branch, but because handleClick is public,
                // any id other than 1 or 2 lands here too.
                activity.onBackPressed()
            }
        }
    }

    /**
     * Ids 4 and 5 act on checked. Ids 6, 7 and every other id ignore it and invert the stored flag
     * instead.
     */
    fun invoke(checked: Boolean) {
        when (actionId) {
            4 -> {
                val preferences = activity.preferenceStore.preferences
                if (preferences != null) {
                    PreferenceStore.putBoolean(preferences, "SHARE_PREF_LIGHT_SCREEN", checked)
                }
            }
            5 -> {
                // Turning this option on writes nothing here, and it opens the password screen
                // only while the activity is resumed. Only turning it off stores false.
                if (checked) {
                    if (activity.resumed) {
                        val passwordIntent = Intent(activity, LockScreenAct::class.java)
                        passwordIntent.putExtra("KEY_SET_PASSWORD", true)
                        com.bumptech.glide.AppUtils.startActivity(activity, passwordIntent)
                    }
                } else {
                    val preferences = activity.preferenceStore.preferences
                    if (preferences != null) {
                        PreferenceStore.putBoolean(preferences, "SHARE_PREF_SHOW_PASSWORD_SCREEN", false)
                    }
                }
            }
            6 -> {
                // The new value inverts the stored flag rather than using checked. The switch is then
                // reset from storage, so with null preferences it returns to its old state.
                val isFlashEnabled = !activity.preferenceStore.isFlashEnabled()
                val preferences = activity.preferenceStore.preferences
                if (preferences != null) {
                    PreferenceStore.putBoolean(preferences, "SHARE_PREF_FLASH", isFlashEnabled)
                }
                // The switch is set from the value re-read from storage, not from isFlashEnabled,
                // so it always shows what was actually saved.
                activity.binding.flashSetting.setChecked(activity.preferenceStore.isFlashEnabled())
            }
            7 -> {
                // Same rule as flash: if the stored value is true, false is written, and the
                // switch is then set from the re-read value.
                val isVibrateEnabled = !activity.preferenceStore.isVibrateEnabled()
                val preferences = activity.preferenceStore.preferences
                if (preferences != null) {
                    PreferenceStore.putBoolean(preferences, "SHARE_PREF_VIBRATE", isVibrateEnabled)
                }
                activity.binding.vibrateSetting.setChecked(activity.preferenceStore.isVibrateEnabled())
            }
            else -> {
                // Default: sound setting
                // Same toggle rule as flash, applied to the sound preference.
                val isSoundEnabled = !activity.preferenceStore.isSoundEnabled()
                val preferences = activity.preferenceStore.preferences
                if (preferences != null) {
                    PreferenceStore.putBoolean(preferences, "SHARE_PREF_SOUND", isSoundEnabled)
                }
                activity.binding.soundSetting.setChecked(activity.preferenceStore.isSoundEnabled())
            }
        }
    }

}
