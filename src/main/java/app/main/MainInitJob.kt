package app.main

import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MainInitJob(private val activity: MainAct) {
    // Starts both refresh jobs side by side and refreshes the list once both are done.
    suspend fun run(scope: CoroutineScope) {
        val ad = scope.async { AdRefreshCoroutine(activity).refresh() }
        val sound = scope.async { SoundRefreshCoroutine(activity).refresh() }
        // awaitAll rethrows the first failure, so the sound list is refreshed only if both jobs
        // succeed.
        awaitAll(ad, sound)
        activity.refreshSoundList()
    }
}
