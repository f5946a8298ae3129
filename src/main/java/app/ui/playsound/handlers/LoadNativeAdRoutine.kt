package app.ui.playsound.handlers

import ads.NativeAdFrameCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import kotlinx.coroutines.CoroutineScope

/** Requests the detail screen's native ad into its frame (kept in AppConfig.nativeAd once loaded). */
class LoadNativeAdRoutine(private val activity: PlaySoundAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        com.nlbn.ads.util.b_2.e().m(
            activity,
            NativeAdFrameCallback(activity, activity.binding.frNativeAds, activity.binding.viewBottom),
            activity.getString(R.string.native_detail_alarm)
        )
    }
}
