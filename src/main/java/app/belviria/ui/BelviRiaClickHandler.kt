/*
 * Handles clicks on the sound-choosing screen, with the constructor's mode picking the branch. In
 * mode 0 the clicked SoundItem either replays its sound or silences the activity's shared media
 * player. In any other mode the activity's recent selections are checked, merged ahead of the
 * stored favorites and saved through the preference store. The first-run flags are then set and
 * MainAct is started.
 */
package app.belviria.ui

import android.content.Intent
import android.util.Log
import android.widget.Toast
import factory.LanguageAdapterFactory
import app.prefs.PreferenceStore
import model.SoundItem
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct

/**
 * Handler for clicking events inside [BelviRiaAct].
 *
 * Mode 0 handles a click on a sound item; any other mode handles the confirm button.
 */
class BelviRiaClickHandler(
    private val activity: BelviRiaAct,
    private val mode : Int,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException when mode 0 is given anything other than a
                // SoundItem.
                val item = item as SoundItem
                if (item.isSelected) {
                    // Stopping and resetting first clears any sound already playing before the
                    // selected one starts; an exception from playSound is only logged under "ttn".
                    activity.mediaPlayer?.stop()
                    activity.mediaPlayer?.reset()
                    try {
                        activity.mediaPlayer?.let {
                            com.bumptech.glide.AppUtils.playSound(it, activity, item.soundRes, LanguageAdapterFactory.playCallback)
                        }
                    } catch (e: Exception) {
                        Log.d("ttn", "play sound error")
                    }
                } else {
                    activity.mediaPlayer?.stop()
                    activity.mediaPlayer?.reset()
                }
            }

            else -> {
                // The !! requires the adapter and its recentItems to be non-null; otherwise it
                // throws NullPointerException.
                val recentSounds = activity.adapter?.recentItems!!
                if (recentSounds.size < 3) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_select_least_3_sounds),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    recentSounds[0].isSelected = false
                    // The first recent sound is stored as the selected sound with its flag already
                    // cleared.
                    activity.preferenceStore.setSelectedSound(recentSounds[0])
                    val newFavorites = arrayListOf<SoundItem>()
                    newFavorites.addAll(recentSounds)

                    val otherFavorites = arrayListOf<SoundItem>()
                    // Recent sounds stay first, and favorites not already present, by SoundItem
                    // equality, follow: recent [A,B,C] with favorites [B,D] gives [A,B,C,D].
                    for (sound in activity.favoriteSounds!!){
                        if (!newFavorites.contains(sound)){
                            otherFavorites.add(sound)
                        }
                    }
                    newFavorites.addAll(otherFavorites)

                    // Every saved item has its selection cleared, so the stored list carries no
                    // selection state.
                    for(sound in newFavorites){
                        sound.isSelected = false
                    }

                    activity.preferenceStore.setSoundList(newFavorites)
                    // Each flag is written only when preferences is non-null.
                    activity.preferenceStore.preferences?.let {
                        PreferenceStore.putBoolean(it, "INSTALL_FIRST_APP", false)
                    }
                    activity.preferenceStore.preferences?.let {
                        PreferenceStore.putBoolean(it, "IS_CHOOSE_FAVORITE", true)
                    }
                    val intentMain = Intent(activity, MainAct::class.java)
                    com.bumptech.glide.AppUtils.startActivity(activity, intentMain)
                }
            }
        }
    }

}
