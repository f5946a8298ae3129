package ads

import com.nlbn.ads.banner.BannerPlugin

/**
 * Banner settings the settings screen hands to the ad library: the ad unit and the banner
 * layout type.
 */
class NativeAdConfig : BannerPlugin.Config() {
    var adUnitId: String = ""
    var layoutType: Int = 0
}
