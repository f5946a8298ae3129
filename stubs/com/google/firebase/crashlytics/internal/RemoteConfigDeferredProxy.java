// Stands in for Firebase Crashlytics' internal RemoteConfigDeferredProxy. Crashlytics is not in
// this build, so no listener is registered with Remote Config.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
    }
}
