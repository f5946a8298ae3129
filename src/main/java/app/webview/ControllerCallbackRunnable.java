/*
 * Captures a message, a parameter map and a callback, and forwards them when run to the listener
 * held in the holder's a field.
 */
package app.webview;

import java.util.Map;

public final class ControllerCallbackRunnable implements Runnable {

    public final com.ironsource.sdk.controller.g_2 holder;
    public final com.ironsource.sdk.g.c message;
    public final Map params;
    public final com.ironsource.sdk.j.a.c callback;

    public ControllerCallbackRunnable(com.ironsource.sdk.controller.g_2 holder, com.ironsource.sdk.g.c message, Map params, com.ironsource.sdk.j.a.c callback) {
        this.holder = holder;
        this.message = message;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {

        com.ironsource.sdk.controller.n_2 viewListener = holder.a;
        // The listener is read at run time, not at construction, and a null listener makes the run
        // do nothing.
        if (viewListener != null)
            viewListener.b(message, params, callback);

    }
}
