package config

import android.content.Context
import android.content.Intent
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService

/**
 * The app's shared state: the remote ad flags (false until remote config turns them on), the ads
 * loaded so far, the times of the last interstitials, and whether the app is on screen.
 */
object AppConfig {
    const val NATIVE_BELVIRIA = "native_belviria"
    const val NATIVE_FULL_LANGUAGE = "native_full_language"
    const val NATIVE_SMALL_LANGUAGE = "native_small_language"

    @JvmField var isInForeground = false
    @JvmField var mainActive = false
    @JvmField var skipResumeAd = false
    // Whether an ad is showing; the sound detail screen clears it when its preview stops or it closes.
    @JvmField var isAdShowing = false
    @JvmField var runPermissionTask = false
    @JvmField var STATE_FINISH_AFFINITY = false

    // Seconds (com.bumptech.glide.DeviceUtils.nowSeconds()) at which the last interstitial showed or the app began.
    @JvmField var lastInterTime = 0L
    @JvmField var startTime = 0L

    // Remote flags, set from remote config by the ad set-up.
    @JvmField var isLoadBannerSetting = false
    @JvmField var isLoadInterChoices1 = false
    @JvmField var isLoadInterChoices2 = false
    @JvmField var isLoadInterHomeSound = false
    @JvmField var isLoadInterIntro = false
    @JvmField var isLoadNativeChoices = false
    @JvmField var isLoadNativeDetailAlarm = false
    @JvmField var isLoadNativeDialogPer = false
    @JvmField var isLoadNativeFavourite = false
    @JvmField var isLoadNativeHome1 = false
    @JvmField var isLoadNativeHome2 = false
    @JvmField var isLoadNativeHome3 = false
    @JvmField var isLoadNativeHome4 = false
    @JvmField var isLoadNativeIntro1 = false
    @JvmField var isLoadNativeIntro2 = false
    @JvmField var isLoadNativeIntro3 = false
    @JvmField var isLoadNativeLanguage = false
    @JvmField var isLoadNativeLanguageSelect = false
    @JvmField var isLoadNativeLanguageSetting = false
    @JvmField var isLoadNativePermission = false
    @JvmField var isLoadNativeSetting = false

    // Ads loaded and kept for the screen that shows them; null while none is loaded.
    @JvmField var nativeAd: NativeAd? = null
    @JvmField var nativeAdAll: NativeAd? = null
    @JvmField var nativeAdSmall: NativeAd? = null
    @JvmField var nativeAdLanguage: NativeAd? = null
    @JvmField var nativeLanguageSelectAd: NativeAd? = null
    @JvmField var nativeHomeAd: NativeAd? = null
    @JvmField var cachedNativeAd: NativeAd? = null
    @JvmField var settingNativeAd: NativeAd? = null
    @JvmField var nativeHome: NativeAd? = null
    @JvmField var nativeHome1: NativeAd? = null
    @JvmField var nativeHome2: NativeAd? = null
    @JvmField var nativeHome3: NativeAd? = null
    @JvmField var nativeHome4: NativeAd? = null
    @JvmField var interAd: InterstitialAd? = null
    @JvmField var interIntroAd: InterstitialAd? = null
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var interstitialChoiceOne: InterstitialAd? = null
    @JvmField var interstitialChoiceTwo: InterstitialAd? = null

    /** Stops the alarm service. */
    @JvmStatic
    fun deactivate(context: Context) {
        context.stopService(Intent(context, FTouchSensorService::class.java))
    }
}
