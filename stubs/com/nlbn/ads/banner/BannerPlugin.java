// Stands in for the ad library's com.nlbn.ads.banner.BannerPlugin; only its Config type is used,
// as the settings a banner load is given.
package com.nlbn.ads.banner;

public class BannerPlugin {
    /** The banner settings; the app's banner config classes extend it. */
    public static class Config {
    }
}
