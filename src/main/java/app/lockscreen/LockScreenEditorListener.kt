/*
 * Handles the Done action of the password field on the lock screen. In password mode it stores the
 * entry as the password, sets the flag to show the password screen, hides the keyboard and closes
 * the screen. Otherwise it compares the entry with the stored password: a match opens the light
 * screen or the main screen with a stop-sound extra, and a mismatch only shows a failure toast. It
 * always returns false, so the editor's default handling of the action still runs.
 */
package app.lockscreen

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import app.prefs.PreferenceStore
import com.bumptech.glide.AppUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen.LightScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct

public class LockScreenEditorListener(
    public val activity: LockScreenAct,
) : TextView.OnEditorActionListener {
    public override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Any other action, or an entry whose length is not exactly 4, is ignored; for example,
        // three digits followed by Done do nothing.
        if (actionId == EditorInfo.IME_ACTION_DONE && activity.binding.passwordInput.length() == 4) {
            // In password mode the entry is saved as the new password, otherwise it is checked against the saved one.
            if (activity.passwordMode) {
                val password: String = activity.binding.passwordInput.text.toString()
                activity.preferenceStore.preferences?.let {
                    PreferenceStore.putString("SHARE_PREF_PASSWORD", it, password)
                }
                activity.preferenceStore.preferences?.let {
                    PreferenceStore.putBoolean(it, "SHARE_PREF_SHOW_PASSWORD_SCREEN", true)
                }
                Toast.makeText(activity, activity.getString(R.string.str_password_success), Toast.LENGTH_SHORT).show()
                if (activity.window != null) {
                    val inputMethodManager: InputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                }
                activity.finish()
            } else {
                val input: String = activity.binding.passwordInput.text.toString()
                // With no preferences, stored is null and is compared as an empty string, which a
                // four-character input can never equal.
                val stored: String? = activity.preferenceStore.preferences?.getString("SHARE_PREF_PASSWORD", "")
                if (input.contentEquals(stored ?: "")) {
                    if (activity.window != null) {
                        val inputMethodManager: InputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                    }
                    if (activity.preferenceStore.isLightScreenEnabled()) {
                        AppUtils.startActivity(activity, Intent(activity, LightScreenAct::class.java))
                    } else {
                        AppUtils.startActivity(
                            activity,
                            Intent(activity, MainAct::class.java).apply {
                                putExtra("KEY_STOP_SOUND", true)
                            },
                        )
                    }
                    // Closes this activity and those beneath it in the task that share its
                    // affinity, so only the newly started screen remains.
                    activity.finishAffinity()
                } else {
                    Toast.makeText(activity, activity.getString(R.string.str_password_fail), Toast.LENGTH_SHORT).show()
                }
            }
        }
        return false
    }
}
