package app.main

import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct

/**
 * The sound half of MainInitJob: clears the list's playing flag, as onResume does after a stop, so
 * the first refresh shows no row as playing.
 */
public class SoundRefreshCoroutine(
    public val activity: MainAct,
) {
    public suspend fun refresh(): Unit {
        activity.soundAdapter.playing = false
    }
}
