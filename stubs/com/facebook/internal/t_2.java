// Stands in for the Facebook SDK's shrunk feature manager (com.facebook.internal.t_2). The SDK is
// not in this build, so every feature reports off.
package com.facebook.internal;

public class t_2 {
    /** Told whether a feature is on. */
    public interface Callback {
        void a(boolean enabled);
    }

    /** Tells the callback whether the feature is on: none is. */
    public static void a(Callback callback, r_2 feature) {
        callback.a(false);
    }
}
