package app.settings.actions

import android.widget.FrameLayout
import app.ads.nativead.NativeAdSlotCallback
import config.AppConfig
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsConfigHelper

/**
 * Coroutine that loads the native ad into the setting screen when allowed,
 * otherwise clears the cached ad and its container.
 */
class NativeAdCoroutine(private val activity: SettingAct) {
    
    suspend fun run() {
        // frNativeAds may be null. The load request still goes ahead with a null container.
        val adFrame: FrameLayout? = activity.binding.frNativeAds
        // Both checks must pass for an ad to load. Otherwise the cached ad is cleared so no stale
        // ad is reused.
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(activity) && AdsConfigHelper.getInstance(activity).canShowAds()) {
            AdManager.nativeLoader().load(
                activity,
                NativeAdSlotCallback(true, activity, adFrame, 0),
                activity.getString(R.string.native_all),
            )
        } else {
            AppConfig.cachedNativeAd = null
            // With a null container, only the cached ad is cleared.
            adFrame?.removeAllViews()
        }
    }
}
