/*
 * Event type 0 calls onAdImpression, and any other value calls onAdClicked, on adObject.c with the
 * ad and its info; nothing is called when c is null.
 */
package app.nativead

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class NativeAdEventTask(
    private val adObject: LevelPlayNativeAd,
    private val adInfo: AdInfo,
    private val eventType: Int
) : Runnable {

    override fun run() {
        when (eventType) {
            0 -> adObject.c?.onAdImpression(adObject, adInfo)
            else -> adObject.c?.onAdClicked(adObject, adInfo)
        }
    }
}
