// Stands in for the ad library's com.nlbn.ads.callback.AdCallback (interstitial callbacks). The
// stand-in library serves no ad, so it calls only the failure, closed and next-action methods.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class AdCallback {
    /** Called when the ad flow is over and the app should go on. */
    public void onNextAction() {
    }

    /** Called when the (never shown) interstitial counts as closed. */
    public void onAdClosed() {
    }

    /** Called when a requested ad could not be loaded. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
