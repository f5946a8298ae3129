// Stands in for Firebase Crashlytics' internal SessionReportingCoordinator. Crashlytics is not in
// this build, so no crash report is sent.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

public class SessionReportingCoordinator {
    /** Handles a report's send result; nothing is sent here, so it gives null. */
    public static Object a(SessionReportingCoordinator coordinator, Task<?> task) {
        return null;
    }
}
