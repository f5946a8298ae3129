// Stands in for the ad library's com.nlbn.ads.callback.NativeCallback (native ad callbacks). The
// stand-in library serves no ad, so only onAdFailedToLoad is ever called.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    /** Called with a loaded native ad. */
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    /** Called when the native ad could not be loaded. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
