// Stands in for Vungle's shrunk platform class (com.vungle.ads.internal.platform.c). Vungle is not
// in this build, so the app set id it is handed is not kept.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class c {
    public static void b(c platform, AppSetIdInfo info) {
    }
}
