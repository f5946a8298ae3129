// Stands in for Firebase Remote Config's internal ConfigRealtimeHttpClient. No realtime connection
// is made in this build.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigRealtimeHttpClient {
    /** A connection step; no connection is made here, so it gives null. */
    public static Object a(ConfigRealtimeHttpClient client, Task<?> installationTask, Task<?> task) {
        return null;
    }
}
