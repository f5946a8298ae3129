/*
 * Fills or hides the onboarding activity's frame layout. run() either passes that frame to the b_2
 * manager, together with the native_home1 string, or clears the frame when that path is not
 * allowed.
 */
package onboarding

import com.bumptech.glide.AppUtils
import com.bumptech.glide.DeviceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.ads.nativead.NativeAdSlotCallback

class OnboardAdCoroutine(
    private val activity: OnboardingAct
) {
    fun run() {
        val frameLayout = activity.binding.frame

        // All three checks must pass. If any one fails, for example when there is no network,
        // control falls through to the clearing branch below.
        if (AppConfig.isLoadNativeHome1 &&
            DeviceUtils.isNetworkConnected(activity) &&
            j_2.f(activity).c()
        ) {
            b_2.e().m(
                activity,
                NativeAdSlotCallback(
                    false,
                    activity,
                    frameLayout,
                    1
                ),
                activity.getString(R.string.native_home1)
            )
            return
        }

        // The stored home ad is reset, the frame's views are removed and the frame is hidden.
        // frame may be null here, so the hide is guarded.
        AppConfig.nativeHomeAd = null
        frameLayout?.removeAllViews()
        if (frameLayout != null) {
            AppUtils.gone(frameLayout)
        }
    }
}
