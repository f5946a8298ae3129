// Stands in for a shrunk Facebook SDK holder of shared preferences (com.facebook.internal.q0_2).
// The Facebook SDK is not in this build, so nothing sets d.
package com.facebook.internal;

import android.content.SharedPreferences;

public class q0_2 {
    public static SharedPreferences d;
}
