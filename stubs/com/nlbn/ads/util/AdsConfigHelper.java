// Stands in for the ad library's consent check under the name AdsConfigHelper; it answers as j_2,
// the library's consent helper.
package com.nlbn.ads.util;

import android.content.Context;

public class AdsConfigHelper {
    private static AdsConfigHelper instance;
    private final j_2 helper;

    private AdsConfigHelper(Context context) {
        helper = j_2.f(context);
    }

    public static AdsConfigHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdsConfigHelper(context);
        }
        return instance;
    }

    /** Whether ads may be loaded: as the consent helper answers. */
    public boolean canShowAds() {
        return helper.c();
    }
}
