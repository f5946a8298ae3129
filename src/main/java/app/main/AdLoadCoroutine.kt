/*
 * Asks AdManager to load a native ad for the main screen, with a NativeAdSlotCallback bound to the
 * activity. This happens only when the device is online and the ad config allows ads. Otherwise it
 * sets the shared AppConfig.nativeAd to null.
 */
package app.main

import app.ads.nativead.NativeAdSlotCallback
import config.AppConfig
import com.bumptech.glide.DeviceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsConfigHelper

public class AdLoadCoroutine(
    public val activity: MainAct,
) {
    public suspend fun load(): Unit {
        if (DeviceUtils.isNetworkConnected(activity) && AdsConfigHelper.getInstance(activity).canShowAds()) {
            val adManager = AdManager.getInstance()
            val nativeAdId = activity.getString(R.string.native_all)
            adManager.loadNative(activity, NativeAdSlotCallback(false, activity, null, 0), nativeAdId)
        } else {
            AppConfig.nativeAd = null
        }
    }
}
