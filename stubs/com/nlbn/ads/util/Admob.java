// Stands in for the ad library's com.nlbn.ads.util.Admob under its own name; it answers as b_2,
// the same manager under its shrunk name, and serves no ad.
package com.nlbn.ads.util;

import android.app.Activity;

import com.nlbn.ads.callback.AdCallback;

public class Admob {
    private static Admob instance;

    public static Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    /** Whether the full ad set is loaded: never. */
    public boolean isLoadFullAds() {
        return b_2.e().j();
    }

    /** Loads and shows an interstitial (or a full-screen native): there is none, so the flow goes on. */
    public void loadAndShowInterWithNativeFullScreen(Activity activity, String interAdUnitId,
            String nativeAdUnitId, boolean showLoading, AdCallback callback) {
        b_2.e().o(activity, null, callback);
    }
}
