/*
 * Reads receiver.b once and, if it is non-null, calls its a method with receiver.c; a null b makes
 * run a no-op.
 */
package app.env;

import com.ironsource.environment.NetworkStateReceiver;

public final class NetworkCallbackRunnable implements Runnable {

    public final NetworkStateReceiver receiver;

    public NetworkCallbackRunnable(final NetworkStateReceiver receiver) {
        this.receiver = receiver;
    }

    public void run() {
        final com.ironsource.environment.j_2 l = this.receiver.b;
        if (l != null) {
            l.a(this.receiver.c);
        }
    }
}
