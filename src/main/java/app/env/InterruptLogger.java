/*
 * Logs each interruption as a warning under the ANRHandler tag; a null message prints as
 * "Interrupted: null".
 */
package app.env;

import android.util.Log;

public final class InterruptLogger implements InterruptionListener {

    @Override
    public void onInterrupted(final InterruptedException ex) {
        Log.w("ANRHandler", "Interrupted: " + ex.getMessage());
    }
}
