// Stands in for a shrunk Facebook SDK feature callback (com.facebook.appevents.n_2); kind is its
// case number. The SDK is not in this build: no feature reports on, so there is nothing to set up.
package com.facebook.appevents;

import com.facebook.internal.t_2;

public class n_2 implements t_2.Callback {
    public n_2(int kind) {
    }

    @Override
    public void a(boolean enabled) {
    }
}
