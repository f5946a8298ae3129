package ads

import com.nlbn.ads.banner.BannerPlugin

/**
 * Banner settings the settings screen hands to the ad library: the ad unit (text) and the banner
 * layout type.
 */
class NativeAdConfig : BannerPlugin.Config() {
    var text: String = ""
    var layoutType: Int = 0
}
