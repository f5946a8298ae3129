package app.ads.banner

import com.nlbn.ads.banner.BannerPlugin

/**
 * The settings of a banner load: the banner layout kind, its title, and how often (seconds) the
 * collapsible banner is fetched and refreshed.
 */
class BannerConfig : BannerPlugin.Config() {
    var layout = 0
    var title = ""
    var fetchInterval = 0
    var refreshInterval = 0
}
