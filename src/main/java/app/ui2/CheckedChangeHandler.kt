/*
 * Forwards a compound button's checked changes to a target chosen by type: a SettingView's switch
 * callback, a PlaySoundAct's media player, or, for any other type, a Chip whose checked state is
 * set to match.
 */
package app.ui2

import android.util.Log
import android.view.KeyEvent
import android.widget.CompoundButton
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.SettingView
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import com.google.android.material.chip.Chip

class CheckedChangeHandler(
    private val target: KeyEvent.Callback,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            SETTING_VIEW -> {
                (target as SettingView).onSwitchCallback.invoke(isChecked)
            }

            PLAY_SOUND_ACT -> {
                val act = target as PlaySoundAct
                try {
                    // Unchecking pauses; checking restarts playback only while act.isPlaying is
                    // true, and a null player is skipped either way.
                    if (!isChecked)
                        act.mediaPlayer?.pause()
                    else if (act.isPlaying) {
                        act.mediaPlayer?.start()
                    }
                } catch (e: Exception) {
                    // An exception from pausing or starting is logged and swallowed.
                    Log.d("TAG", "error")
                }
            }

            else -> {
                (target as Chip).isChecked = isChecked
            }
        }
    }

    companion object {
        private const val SETTING_VIEW = 0
        private const val PLAY_SOUND_ACT = 1
    }
}
