package app.main

import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

class MainInitJob(private val activity: MainAct) {
    // Starts both refresh jobs side by side and refreshes the list once both are done.
    suspend fun run(scope: CoroutineScope) {
        val ad = CoroutineUtils.startAsync(scope, AdRefreshCoroutine(activity, null))
        val sound = CoroutineUtils.startAsync(scope, SoundRefreshCoroutine(activity, null))
        // awaitAll rethrows the first failure, so the sound list is refreshed only if both jobs
        // succeed.
        awaitAll(ad, sound)
        activity.refreshSoundList()
    }
}
