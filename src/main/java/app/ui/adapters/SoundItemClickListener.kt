/*
 * Handles the two taps on a sound row, chosen by actionType: 0 opens the sound's detail screen,
 * and any other value toggles playback. Both paths cast the adapter's clickCallback to MainAct and
 * use its state. The detail path uses the launcher, interstitial and viewDisable overlay, and the
 * play path uses the single shared mediaPlayer. position is the index captured at bind time and is
 * read straight from adapter.sounds.
 */
package app.ui.adapters

import android.content.Intent
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import app.alarm.callbacks.SoundCompletionListener
import app.main.PlayAdCallback
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig

class SoundItemClickListener(val adapter: SoundAdapter, val position: Int, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Open details action
                val act = adapter.clickCallback as MainAct
                val item = adapter.sounds[position]
                val viewDisable = act.binding.viewDisable
                // The overlay is made visible before either branch runs and is not hidden here.
                com.bumptech.glide.AppUtils.visible(viewDisable)
                // Time since the last interstitial, in the units shared by DeviceUtils.nowSeconds() and
                // lastInterTime. An ad is shown only when this is more than 15.
                val elapsed = com.bumptech.glide.DeviceUtils.nowSeconds() - AppConfig.lastInterTime
                // Show an ad first when enough time has passed since the last one
                if (com.bumptech.glide.DeviceUtils.isNetworkConnected(act) && AppConfig.isLoadInterHomeSound && j_2.f(act).c() && elapsed > 15L) {
                    // PlayAdCallback gets the activity and the item, and this path does not launch
                    // the detail screen itself.
                    b_2.e().o(act, AppConfig.interAd, PlayAdCallback(act, item))
                } else {
                    val intent = Intent(act, PlaySoundAct::class.java)
                    // The item goes in under KEY_DETAIL, so SoundItem must be a type that putExtra
                    // accepts.
                    intent.putExtra("KEY_DETAIL", item)
                    act.playSoundLauncher.launch(intent)
                }
            }

            else -> {
                // Play sound action
                adapter.playing = true
                // The tapped item flips first. Every other selected item, except those at the ad
                // positions, is then cleared, so at most one sound row stays selected. For
                // example, tapping 3 while 5 is selected clears 5 and redraws rows 3 and 5.
                adapter.sounds[position].isSelected = !adapter.sounds[position].isSelected
                adapter.notifyItemChanged(position)
                for (i in adapter.sounds.indices) {
                    if (i != position && i != 1 && i != 7 && i != 13 && i != 19) {
                        if (adapter.sounds[i].isSelected) {
                            adapter.sounds[i].isSelected = false
                            adapter.notifyItemChanged(i)
                        }
                    }
                }

                // Ad positions stop here, after the redraws and before any player work.
                if (position == 1 || position == 7 || position == 13 || position == 19) return

                val item = adapter.sounds[position]

                val act = adapter.clickCallback as MainAct
                Log.d("ttn", item.soundRes.toString())
                if (item.isSelected) {
                    try {
                        // MainAct holds only one player. A running player is stopped, released and
                        // dropped before a new one is created for this item.
                        if (act.mediaPlayer != null && act.mediaPlayer!!.isPlaying) {
                            act.mediaPlayer!!.stop()
                            act.mediaPlayer!!.release()
                            act.mediaPlayer = null
                        }
                        // MediaPlayer.create returns null on failure, hence the safe calls that
                        // follow.
                        act.mediaPlayer = MediaPlayer.create(act, item.soundRes)
                        act.mediaPlayer?.setOnCompletionListener(
                            SoundCompletionListener(
                                act,
                                1
                            )
                        )
                        act.mediaPlayer?.start()
                    } catch (e: Exception) {
                        Log.d("ttn", "play sound error")
                    }
                } else {
                    Log.d("ttn", " mediaPlayer?.stop()")
                    // Deselecting stops and releases the player only if it is currently playing.
                    if (act.mediaPlayer != null && act.mediaPlayer!!.isPlaying) {
                        act.mediaPlayer!!.stop()
                        act.mediaPlayer!!.release()
                        act.mediaPlayer = null
                    }
                }
            }
        }
    }
}
