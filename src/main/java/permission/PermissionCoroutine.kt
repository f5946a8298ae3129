package permission

import com.bumptech.glide.isNetworkConnected
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import config.AppConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on a first install while the permission screen is open: the favourite sound screen comes
 * next, so its small native ad is loaded ahead into AppConfig.nativeAdSmall when it may be shown.
 */
class PermissionCoroutine(
    private val activity: PermissionAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!AppConfig.isLoadNativeFavourite || !isNetworkConnected(activity) || !j_2.f(activity).c()) return
        b_2.e().m(activity, object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                AppConfig.nativeAdSmall = nativeAd
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AppConfig.nativeAdSmall = null
            }
        }, activity.getString(R.string.native_favourite))
    }
}
