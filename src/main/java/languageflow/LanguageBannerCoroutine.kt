package languageflow

import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.ads.nativead.NativeAdSlotCallback

/**
 * Loads the native_all ad into the frAds container, or clears the container
 * when the network is unavailable or ads may not be requested.
 */
fun LanguageAct.loadLanguageBanner() {
    val bannerAdsFrameLayout = binding.frAds

    if (com.bumptech.glide.DeviceUtils.isNetworkConnected(this) && j_2.f(this).c()) {
        b_2.e().m(
            this,
            NativeAdSlotCallback(true, this, bannerAdsFrameLayout, 0),
            this.getString(R.string.native_all)
        )
    } else {
        // When the checks fail, the cached nativeAdAll is cleared and the container emptied, so no
        // earlier ad remains shown.
        AppConfig.nativeAdAll = null
        bannerAdsFrameLayout?.removeAllViews()
    }
}
