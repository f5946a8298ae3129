// Stands in for the ad library's com.nlbn.ads.util.ConsentHelper under its own name; it answers as
// j_2, the same helper under its shrunk name.
package com.nlbn.ads.util;

import android.content.Context;

public class ConsentHelper {
    private static ConsentHelper instance;
    private final j_2 helper;

    private ConsentHelper(Context context) {
        helper = j_2.f(context);
    }

    public static ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return helper.c();
    }
}
