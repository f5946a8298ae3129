// Stands in for the ad library's delayed "go on" runnable that the splash posts when no ad may be
// requested: running it calls the callback's next action.
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

public class DelayedCallback implements Runnable {
    private final AdCallback callback;

    /** kind is the case number the splash passes; every kind goes on the same way. */
    public DelayedCallback(AdCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onNextAction();
    }
}
