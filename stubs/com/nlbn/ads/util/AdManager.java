// Stands in for the ad library's manager under the name AdManager: native ads go to b_2 (the ad
// manager), app-open settings to b (the app-open manager) and the consent check to j_2. No ad is
// served.
package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;

public class AdManager {
    private static AdManager instance;

    /** The splash interstitial waiting to show; none is ever loaded. */
    public InterstitialAd pendingInterstitial;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** The native ad loader. */
    public static AdManager nativeLoader() {
        return getInstance();
    }

    /** Keeps the app-open ad off for this activity (the splash screen). */
    public void registerActivity(Class<?> activityClass) {
        b.d().b(activityClass);
    }

    /** Keeps the app-open ad off when the app comes back to this activity. */
    public void disableForActivity(Class<?> activityClass) {
        b.d().b(activityClass);
    }

    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        b_2.e().n(nativeAd, adView);
    }

    /** Whether the high-floor native ad is in use: as b_2 answers for the full ad set. */
    public boolean isHighFloorNativch() {
        return b_2.e().j();
    }

    public void loadNative(Context context, NativeCallback callback, String adUnitId) {
        b_2.e().m(context, callback, adUnitId);
    }

    public void load(Context context, NativeCallback callback, String adUnitId) {
        loadNative(context, callback, adUnitId);
    }

    /** Whether ads may be requested, as the consent helper answers (it needs no context). */
    public boolean canRequestAds() {
        return j_2.f(null).c();
    }
}
