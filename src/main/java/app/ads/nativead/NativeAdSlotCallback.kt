/*
 * Receives a loaded native ad for one of five home slots and stores it in the AppConfig field that
 * the slot selects. Slot 0 uses nativeHome, slots 1 to 3 use nativeHome1 to nativeHome3, and any
 * other value, negative or above 3, uses nativeHome4. onAdLoaded, clearAd and release use the same
 * slot mapping, so a callback always reads and clears the field it filled. When smallMedia is
 * false, the ad is only stored and logged, not shown by this callback. The branches differ only in
 * that field and the log text.
 */
package app.ads.nativead

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import callback.NativeAdCallback
import com.bumptech.glide.AppUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import config.AppConfig

class NativeAdSlotCallback(private val smallMedia: Boolean, private val context: Context?, layout: FrameLayout?, private val slot: Int) : NativeAdCallback() {
    /**
     * Nullable. With no container, the ad view is still inflated and populated but never attached,
     * and release only clears the reference.
     */
    private val container: ViewGroup? = layout

    override fun onAdLoaded(nativeAd: NativeAd) {
        // Example: slot 2 with smallMedia true stores the ad in nativeHome2, swaps the container's
        // contents for a fresh layout_native_small_media view and populates it. With smallMedia
        // false it only stores and logs.
        when (slot) {
            0 -> {
                AppConfig.nativeHome = nativeAd
                if (smallMedia) {
                    // Inflated with no parent, so the root's XML layout params are not applied,
                    // and addView gives it the container's default params.
                    val adView = LayoutInflater.from(this.context).inflate(R.layout.layout_native_small_media, null) as NativeAdView
                    if (container != null) {
                        // Emptying first means a repeated load into the same container replaces
                        // the old ad view rather than stacking a second one.
                        container.removeAllViews()
                    }
                    if (container != null) {
                        container.addView(adView)
                    }
                    // In every branch, population follows addView, so the ad binds to the view
                    // that is on screen.
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                    Log.d("ziko", "onNativeAdLoaded true: " + AppConfig.nativeHome)
                }
                Log.d("ziko", "onNativeAdLoaded: " + AppConfig.nativeHome)
            }
            1 -> {
                AppConfig.nativeHome1 = nativeAd
                if (smallMedia) {
                    val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_small_media, null) as NativeAdView
                    if (container != null) {
                        container.removeAllViews()
                    }
                    if (container != null) {
                        container.addView(adView)
                    }
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                    Log.d("ziko", "onNativeAdLoaded  nativeHometrue1: " + AppConfig.nativeHome1)
                }
                Log.d("ziko", "onNativeAdLoaded: nativeHome1 " + AppConfig.nativeHome1)
            }
            2 -> {
                AppConfig.nativeHome2 = nativeAd
                if (smallMedia) {
                    val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_small_media, null) as NativeAdView
                    if (container != null) {
                        container.removeAllViews()
                    }
                    if (container != null) {
                        container.addView(adView)
                    }
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                    Log.d("ziko", "onLoaded  nativeHometrue2: " + AppConfig.nativeHome2)
                }
                Log.d("ziko", "onLoaded: nativeHome2 " + AppConfig.nativeHome2)
            }

            3 -> {
                AppConfig.nativeHome3 = nativeAd
                if (smallMedia) {
                    val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_small_media, null) as NativeAdView
                    if (container != null) {
                        container.removeAllViews()
                    }
                    if (container != null) {
                        container.addView(adView)
                    }
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                    Log.d("ziko", "onLoaded  nativeHometrue3: " + AppConfig.nativeHome3)
                }
                Log.d("ziko", "onLoaded: nativeHome2 " + AppConfig.nativeHome3)
            }

            else -> {
                // Reached for slot 4 and also for any slot outside 0 to 3, so several such
                // callbacks would share nativeHome4 and the last load wins.
                AppConfig.nativeHome4 = nativeAd
                if (smallMedia) {
                    val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_small_media, null) as NativeAdView
                    if (container != null) {
                        container.removeAllViews()
                    }
                    if (container != null) {
                        container.addView(adView)
                    }
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                    Log.d("ziko", "onLoaded  nativeHometrue4: " + AppConfig.nativeHome4)
                }
                Log.d("ziko", "onLoaded: nativeHome4 " + AppConfig.nativeHome4)
            }
        }
    }


    /**
     * Only drops the stored reference, so any ad view already in the container stays on screen.
     * Slot 9 clears nativeHome4, matching where onAdLoaded stored it.
     */
    override fun clearAd() {
        when (slot) {
            0 -> AppConfig.nativeHome = null
            1 -> AppConfig.nativeHome1 = null
            2 -> AppConfig.nativeHome2 = null
            3 -> AppConfig.nativeHome3 = null
            else -> AppConfig.nativeHome4 = null
        }
    }

    /**
     * Clears the slot's reference and empties the container. Slot 0 skips the AppUtils.gone call that every
     * other slot makes after emptying.
     */
    override fun release() {
        // Every branch ends in a return, so nothing after the when runs. With a null container,
        // each slot only clears its reference.
        when (slot) {
            0 -> {
                AppConfig.nativeHome = null
                if (container != null) {
                    container.removeAllViews()
                    return
                }
                return
            }
            1 -> {
                AppConfig.nativeHome1 = null
                if (container != null) {
                    container.removeAllViews()
                }
                if (container != null) {
                    AppUtils.gone(container)
                    return
                }
                return
            }
            2 -> {
                AppConfig.nativeHome2 = null
                if (container != null) {
                    container.removeAllViews()
                }
                if (container != null) {
                    AppUtils.gone(container)
                    return
                }
                return
            }
            3 -> {
                AppConfig.nativeHome3 = null
                if (container != null) {
                    container.removeAllViews()
                }
                if (container != null) {
                    AppUtils.gone(container)
                    return
                }
                return
            }
            else -> {
                // Any slot outside 0 to 3 lands here, clearing nativeHome4 and calling
                // AppUtils.gone like slots 1 to 3.
                AppConfig.nativeHome4 = null
                if (container != null) {
                    container.removeAllViews()
                }
                if (container != null) {
                    AppUtils.gone(container)
                    return
                }
                return
            }
        }
    }
}
