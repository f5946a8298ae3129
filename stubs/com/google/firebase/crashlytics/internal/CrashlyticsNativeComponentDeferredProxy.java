// Stands in for Firebase Crashlytics' internal CrashlyticsNativeComponentDeferredProxy.
// Crashlytics is not in this build, so no native crash component is attached.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
    }
}
