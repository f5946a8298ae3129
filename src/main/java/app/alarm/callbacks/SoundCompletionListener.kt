/*
 * Restarts playback each time a MediaPlayer finishes, so the sound loops. kind picks the owner:
 * the touch-sensor service for 0, MainAct for 1, and PlaySoundAct for any other value. Each branch
 * restarts the player stored on its owner, not the mediaPlayer argument.
 */
package app.alarm.callbacks

import android.content.ContextWrapper
import android.media.AudioManager
import android.media.MediaPlayer

import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct


class SoundCompletionListener(@JvmField val base: ContextWrapper, @JvmField val kind: Int) :
    MediaPlayer.OnCompletionListener {

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        when (this.kind) {
            0 -> {
                // Before restarting, the music stream is reset to the saved volume, default 1,
                // with no UI flag (0). Nothing happens when audioManager is null.
                val service = this.base as FTouchSensorService
                val audioManager = service.audioManager
                if (audioManager != null) {
                    // A null preferences object also falls back to volume 1.
                    val preferences = service.preferenceStore.preferences
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, preferences?.getInt("SHARE_PREF_VOLUME", 1) ?: 1, 0)
                }
                // The static player is restarted even when audioManager is null, and a null player
                // is skipped.
                FTouchSensorService.mediaPlayer?.start()
            }
            1 -> {
                val activity = this.base as MainAct
                // Nothing restarts when the activity's player is null.
                activity.mediaPlayer?.start()
            }
            else -> {
                val activity = this.base as PlaySoundAct
                activity.mediaPlayer?.start()
            }
        }
    }
}
