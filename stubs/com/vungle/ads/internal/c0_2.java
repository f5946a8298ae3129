// Stands in for Vungle's shrunk impression listener (com.vungle.ads.internal.c0_2).
package com.vungle.ads.internal;

import android.view.View;

public interface c0_2 {
    void onImpression(View view);
}
