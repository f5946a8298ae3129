// Stands in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig. Nothing is
// fetched, so every key answers Remote Config's default for its type (false, 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }

    /** A fetch-and-activate step of Remote Config's internals; no fetch runs here, so it gives null. */
    public static Object h(Task<?> fetchTask, Task<?> task) {
        return null;
    }
}
