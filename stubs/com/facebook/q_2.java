// Stands in for the Facebook SDK's shrunk entry point (com.facebook.q_2); only its executor is used.
package com.facebook;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class q_2 {
    /** The executor the SDK runs its background work on. */
    public static Executor c() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
