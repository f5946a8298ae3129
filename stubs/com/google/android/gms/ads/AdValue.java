// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdValue: the revenue an ad reports.
// No ad is served here, so none is ever made.
package com.google.android.gms.ads;

public class AdValue {
}
