/*
 * Fills the activity's contentFrame with a native ad when conditions allow, otherwise clears it.
 */
package app.belviria.ui

import app.ads.nativead.NativeAdSlotCallback
import config.AppConfig
import com.bumptech.glide.DeviceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2

class LoadNativeAdCoroutine(private val activity: BelviRiaAct) {

    fun loadNativeAd() {
        val adContainer = activity.binding.contentFrame

        // Loading starts only when the network is connected and j_2.f(activity).c() is true.
        if (DeviceUtils.isNetworkConnected(activity) && j_2.f(activity).c()) {
            b_2.e().m(
                activity,
                NativeAdSlotCallback(true, activity, adContainer, 0),
                activity.getString(R.string.native_all)
            )
        } else {
            // Clearing the cached AppConfig.nativeAd and the container leaves no stale ad shown.
            AppConfig.nativeAd = null
            adContainer?.removeAllViews()
        }
    }
}
