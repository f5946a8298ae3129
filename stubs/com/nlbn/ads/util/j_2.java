// Stands in for the ad library's consent helper (com.nlbn.ads.util.j_2, the library's
// ConsentHelper under its shrunk name). No consent form is needed or shown: ads may be requested,
// and no consent choices are stored.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

public class j_2 {
    private static j_2 instance;

    /** Google's consent information; the stand-in keeps none. */
    public ConsentInformation b;

    /** The helper; it keeps no consent data, so the context is not needed. */
    public static j_2 f(Context context) {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    /** Whether ads may be requested: yes, as no consent is required. */
    public boolean c() {
        return true;
    }

    /** Whether stored consent choices allow ads: none are stored. */
    public boolean d() {
        return false;
    }

    /** Whether stored consent choices allow personalised ads: none are stored. */
    public boolean e() {
        return false;
    }

    /** Gathers consent, then runs loadAds; no form is required, so loadAds runs on the main thread. */
    public void g(Activity activity, Runnable loadAds) {
        new Handler(Looper.getMainLooper()).post(loadAds);
    }
}
