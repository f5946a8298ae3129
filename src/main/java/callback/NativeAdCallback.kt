package callback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.nlbn.ads.callback.NativeCallback

/**
 * A native ad request's callback for a screen's ad slot: onAdLoaded shows and keeps the ad, clearAd
 * drops the kept ad, and release drops it and empties the slot, which a failed load does.
 */
abstract class NativeAdCallback : NativeCallback() {
    abstract fun onAdLoaded(nativeAd: NativeAd)

    abstract fun clearAd()

    abstract fun release()

    override fun onNativeAdLoaded(nativeAd: NativeAd) = onAdLoaded(nativeAd)

    override fun onAdFailedToLoad(error: LoadAdError) = release()
}
