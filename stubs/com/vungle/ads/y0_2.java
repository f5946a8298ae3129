// Stands in for a shrunk Vungle ad class (com.vungle.ads.y0_2). Vungle is not in this build and
// shows no ad, so an impression has nothing to report.
package com.vungle.ads;

import android.view.View;

public class y0_2 {
    public static void e(y0_2 ad, View view) {
    }
}
