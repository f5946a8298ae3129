// Stands in for Firebase Crashlytics' internal Utils: the step that releases a thread waiting on a
// task.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public class Utils {
    /** Once the task is done, the waiting thread is released. */
    public static Object c(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }
}
