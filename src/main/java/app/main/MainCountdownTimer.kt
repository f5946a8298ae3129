/*
 * Counts down the arming delay on the main screen, once per second. Each tick decrements the
 * shared counter and writes it into the active label. When the countdown finishes, it saves
 * SHARE_PREF_ACTIVE as true, marks the alarm running, restores full opacity and shows the
 * tap-to-deactivate text.
 */
package app.main

import android.os.CountDownTimer
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import java.text.MessageFormat
import kotlin.jvm.internal.Ref

public class MainCountdownTimer(
    public val counter: Ref.IntRef,
    public val activity: MainAct,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        counter.element--
        activity.binding.tvActive.setText(MessageFormat.format(activity.getString(R.string.str_active_countdown), counter.element))
    }

    override fun onFinish() {
        // A failure in any of these steps is only printed, and the steps after it are skipped.
        activity.runCatching {
            activity.preferenceStore.preferences?.let {
                PreferenceStore.putBoolean(it, "SHARE_PREF_ACTIVE", true)
            }
            alarmRunning = true
            activity.binding.imvAvatar.setAlpha(1f)
            activity.binding.imgDefault.setAlpha(1f)
            activity.binding.tvActive.setText(activity.getString(R.string.str_tap_to_deactivate))
        }.onFailure {
            it.printStackTrace()
        }
        // The timer is cancelled whether or not the steps above succeeded.
        cancel()
    }
}
