package languageflow

import android.util.Log
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.ads.nativead.LanguageNativeAdCallback

/**
 * Loads the language-screen native ad into the frAds container when it is enabled,
 * the network is available and ads may be requested. Failures are swallowed.
 */
fun LanguageAct.loadLanguageNativeAd() {
    val adContainer = binding.frAds

    // Returns early unless the config flag and both checks pass.
    if (!AppConfig.isLoadNativeLanguage || !com.bumptech.glide.DeviceUtils.isNetworkConnected(this) || !j_2.f(this).c()) return

    // runCatching discards any exception from the ad request, so it never propagates to the
    // caller.
    runCatching {
        Log.e("TAG", "loadNative: First")
        b_2.e().m(
            this,
            LanguageNativeAdCallback(this, adContainer),
            this.getString(R.string.native_language)
        )
    }
}
