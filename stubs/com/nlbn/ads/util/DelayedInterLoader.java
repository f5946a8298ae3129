// Stands in for the ad library's delayed splash-interstitial load (a runnable the splash posts).
// No interstitial is served, so running it reports the failed load and moves the flow on.
package com.nlbn.ads.util;

import android.app.Activity;

import com.nlbn.ads.callback.AdCallback;

public class DelayedInterLoader implements Runnable {
    private final String adUnitId;
    private final AdCallback callback;

    /** manager, activity and kind would serve a loaded ad; none loads here. */
    public DelayedInterLoader(AdManager manager, Activity activity, String adUnitId, AdCallback callback, int kind) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onAdFailedToLoad(b_2.noAd(adUnitId));
        callback.onNextAction();
    }
}
