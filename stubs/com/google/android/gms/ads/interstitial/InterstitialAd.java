// Stands in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd. No ad
// is served here, so no instance is ever made.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
