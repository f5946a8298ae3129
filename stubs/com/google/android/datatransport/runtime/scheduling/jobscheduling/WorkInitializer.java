// Stands in for Google datatransport's WorkInitializer. datatransport is not in this build, so no
// upload work is scheduled.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class WorkInitializer {
    /** Schedules the pending uploads; there are none here, so it gives null. */
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
