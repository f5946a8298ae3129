// Stands in for Google datatransport's Uploader. datatransport is not in this build, so nothing is
// uploaded.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.util.Map;

public class Uploader {
    /** An upload step; nothing is uploaded here, so it gives null. */
    public static Object c(Uploader uploader, Map<?, ?> counts) {
        return null;
    }

    /** An upload step; nothing is uploaded here, so it gives null. */
    public static Object g(Uploader uploader, Iterable<?> events) {
        return null;
    }

    /** An upload step; nothing is uploaded here, so it gives null. */
    public static Object i(Uploader uploader) {
        return null;
    }
}
