// Stands in for AppLovin's AppLovinAdImpl. AppLovin is not in this build and serves no ad.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

public class AppLovinAdImpl {
    /** An ad-data step; no ad exists here, so it gives null. */
    public static Object b(String key, String value, ql source) {
        return null;
    }
}
