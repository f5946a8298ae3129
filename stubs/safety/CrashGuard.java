// Stands in for the Facebook SDK's crash shield (shrunk into safety.CrashGuard): a class or object
// that threw once is blocked, so its guarded code is skipped from then on.
package safety;

import android.util.Log;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class CrashGuard {
    private static final Set<Object> blocked = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<>()));

    public static boolean isBlocked(Object owner) {
        return blocked.contains(owner);
    }

    public static boolean isDisabled(Object owner) {
        return isBlocked(owner);
    }

    public static void handle(Object owner, Throwable t) {
        blocked.add(owner);
        Log.w("CrashGuard", "blocked after a failure: " + owner, t);
    }

    public static void handleThrowable(Object owner, Throwable t) {
        handle(owner, t);
    }
}
