package ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.AppUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import config.AppConfig

/**
 * Shows a loaded native ad in frame and keeps it in AppConfig.nativeAd; when none loads, the frame
 * is emptied and hidden, with the views in alsoHidden.
 */
class NativeAdFrameCallback(
    private val context: Context,
    private val frame: FrameLayout,
    private vararg val alsoHidden: View
) : NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AppConfig.nativeAd = nativeAd
        val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_small_media, null) as NativeAdView
        frame.removeAllViews()
        frame.addView(adView)
        com.nlbn.ads.util.b_2.e().n(nativeAd, adView)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        frame.removeAllViews()
        AppUtils.gone(frame)
        alsoHidden.forEach { AppUtils.gone(it) }
    }
}
