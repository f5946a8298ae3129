// Stands in for a shrunk Vungle class (com.vungle.ads.o_2). Vungle is not in this build and shows
// no ad, so an impression has nothing to report.
package com.vungle.ads;

import android.view.View;

public class o_2 {
    public static void e(x_2 ad, View view) {
    }
}
