package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The app's network and clock helpers. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Now, in seconds. */
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Whether a network is connected. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
