// Stands in for the ad library's ad manager (com.nlbn.ads.util.b_2, the library's Admob class
// under its shrunk name). It serves no ad: a load reports "no ad" through the callback the app
// passes, showing an interstitial goes straight to the callback's close and next action, and
// banner and native slots stay empty.
package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

public class b_2 {
    private static b_2 instance;

    /** The loading dialog shown before an interstitial; no interstitial shows, so it stays null. */
    public Dialog b;

    public static b_2 e() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** The app-open ad manager. */
    public static b d() {
        return com.nlbn.ads.util.b.d();
    }

    /** Whether a splash interstitial is loaded and waiting to show: never. */
    public boolean h() {
        return false;
    }

    /** Whether the full (high floor) ad set is loaded: never. */
    public boolean j() {
        return false;
    }

    /** Loads a banner into layout: none is served, so the layout and its shimmer are hidden. */
    public void k(Activity activity, ViewGroup layout, ViewGroup shimmer, BannerPlugin.Config config) {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
        shimmer.setVisibility(View.GONE);
    }

    /** Loads an interstitial: none is served, so the callback is told the load failed. */
    public void l(Context context, String adUnitId, AdCallback callback) {
        post(() -> callback.onAdFailedToLoad(noAd(adUnitId)));
    }

    /** Loads a native ad: none is served, so the callback is told the load failed. */
    public void m(Context context, NativeCallback callback, String adUnitId) {
        post(() -> callback.onAdFailedToLoad(noAd(adUnitId)));
    }

    /** Fills adView with nativeAd's content; no native ad is ever loaded, so there is none to fill. */
    public void n(NativeAd nativeAd, NativeAdView adView) {
    }

    /** Shows an interstitial: there is none, so the callback's close and next action run at once. */
    public void o(Context context, InterstitialAd interstitialAd, AdCallback callback) {
        callback.onAdClosed();
        callback.onNextAction();
    }

    /** The error a load reports: code 3 is Google Mobile Ads' "no fill". */
    static LoadAdError noAd(String adUnitId) {
        return new LoadAdError(3, "No ad for " + adUnitId);
    }

    /** Runs the callback later on the main thread, as a real ad request answers. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
