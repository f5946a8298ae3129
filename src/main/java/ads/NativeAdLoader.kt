package ads

import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice.ChoiceAct
import kotlinx.coroutines.CoroutineScope

/** Requests the choice screen's native ad into its frame (kept in AppConfig.nativeAd once loaded). */
class NativeAdLoader(private val activity: ChoiceAct) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        com.nlbn.ads.util.b_2.e().m(
            activity,
            NativeAdFrameCallback(activity, activity.binding.frNativeAds),
            activity.getString(R.string.native_choices)
        )
    }
}
