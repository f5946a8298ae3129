/*
 * The ad reference is stored before any view work, and the ad is shown only when the container
 * exists. AdManager.isHighFloorNativch() picks the layout: true inflates ads_native_lang_full and
 * false inflates ads_native_intro. clearAd drops only the stored reference, while release also
 * empties the container.
 */
package app.ads.nativead

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.NativeAdCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import config.AppConfig

/**
 * Shows the language-screen native ad in the given layout and keeps the loaded ad in
 * AppConfig.nativeAdLanguage.
 */
class LanguageNativeAdCallback(act: LanguageAct, layout: FrameLayout) : NativeAdCallback() {
    private val context: Context? = act
    private val container: ViewGroup? = layout
    /**
     * Always true, so every loaded ad is shown.
     */
    private val enabled = true
    override fun onAdLoaded(nativeAd: NativeAd) {
        AppConfig.nativeAdLanguage = nativeAd
        if (enabled) {
            val adView: NativeAdView
            if (AdManager.getInstance().isHighFloorNativch()) {
                adView = LayoutInflater.from(context).inflate(R.layout.ads_native_lang_full,null) as NativeAdView

            } else {
                adView = LayoutInflater.from(context).inflate(R.layout.ads_native_intro,null) as NativeAdView
            }
            Log.e("TAG", "loadAdsNativeLanguageFirst:  "+AdManager.getInstance().isHighFloorNativch())
            // Emptying first makes a second load replace the old ad view instead of stacking
            // beside it. With a null container the ad is still populated into a view that is never
            // attached.
            if (container != null) {
                container.removeAllViews()
            }
            if (container != null) {
                container.addView(adView)
            }
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }
    }

    override fun clearAd() {
        AppConfig.nativeAdLanguage = null
    }
    override fun release() {
        AppConfig.nativeAdLanguage = null
        if (container != null) {
            container.removeAllViews()
        }
    }
}
