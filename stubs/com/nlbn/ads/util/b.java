// Stands in for the ad library's app-open ad manager (com.nlbn.ads.util.b, the library's
// AppOpenManager under its shrunk name). No app-open ad is ever shown, so turning it off or on for
// an activity changes nothing.
package com.nlbn.ads.util;

public class b {
    private static b instance;

    public static b d() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    /** Keeps the app-open ad from showing when the app comes back to this activity. */
    public void b(Class<?> activityClass) {
    }

    /** Lets the app-open ad show again when the app comes back to this activity. */
    public void c(Class<?> activityClass) {
    }
}
