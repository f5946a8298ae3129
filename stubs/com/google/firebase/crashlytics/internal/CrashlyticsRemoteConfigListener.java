// Stands in for Firebase Crashlytics' internal CrashlyticsRemoteConfigListener.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
