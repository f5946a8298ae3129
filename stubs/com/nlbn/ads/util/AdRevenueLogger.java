// Stands in for the ad library's paid-event (ad revenue) logging. No analytics service is in this
// build, so the event is written to the log only.
package com.nlbn.ads.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

public class AdRevenueLogger {
    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, int adType) {
        Log.d("AdRevenueLogger", "paid event for " + adUnitId + ", ad type " + adType);
    }
}
