// Stands in for a shrunk AppLovin ad class (com.applovin.impl.sdk.ad.b_2). AppLovin is not in this
// build and serves no ad.
package com.applovin.impl.sdk.ad;

import androidx.arch.core.util.Function;

import com.applovin.impl.ql;

public class b_2 {
    /** An ad-data step; no ad exists here, so it gives null. */
    public static Object G(Function<?, ?> function, ql source) {
        return null;
    }
}
