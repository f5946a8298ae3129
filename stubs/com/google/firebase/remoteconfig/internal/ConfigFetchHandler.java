// Stands in for Firebase Remote Config's internal ConfigFetchHandler and the task steps merged
// code names. No fetch runs in this build.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    /** The answer of one fetch. */
    public static class FetchResponse {
    }

    /** Once the fetched values are stored, the fetch's answer is the result. */
    public static Task<Object> b(FetchResponse response, ConfigContainer stored) {
        return Tasks.forResult(response);
    }

    /** A fetch step; no fetch runs here, so it gives null. */
    public static Object d(ConfigFetchHandler handler, Date time, Task<?> task) {
        return null;
    }

    /** A fetch step; no fetch runs here, so it gives null. */
    public static Object e(ConfigFetchHandler handler, Map<?, ?> headers, Task<?> task) {
        return null;
    }
}
