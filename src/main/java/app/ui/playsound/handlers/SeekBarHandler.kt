package app.ui.playsound.handlers

import android.content.Context
import android.media.AudioManager
import android.widget.SeekBar
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct

/** The volume bar: its progress, in music-stream steps, is set as the music stream's volume. */
class SeekBarHandler(private val activity: PlaySoundAct) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
