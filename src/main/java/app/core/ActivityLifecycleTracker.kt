/*
 * Keeps process-wide activity and session tracking state in a singleton and starts tracking at
 * most once per process. startTracking uses an atomic flag so only the first call proceeds. That
 * call records the source application id and registers a lifecycle callbacks object on the
 * application. The session and inactivity fields are volatile so other threads see their updates.
 */
package app.core

import android.app.Activity
import android.app.Application
import com.facebook.internal.r_2
import com.facebook.internal.t_2
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import lifecycle.ActivityLifecycleCallbacks

object ActivityLifecycleTracker {
    /**
     * Falls back to a fixed string when the class has no canonical name.
     */
    val TAG: String =
        ActivityLifecycleTracker::class.java.canonicalName
            ?: "com.facebook.appevents.internal.ActivityLifecycleTracker"
    val executor = Executors.newSingleThreadScheduledExecutor()
    var currentActivity: WeakReference<Activity>? = null
    val lock = Any()

    @Volatile
    var currentSession: SessionInfo? = null

    @Volatile
    var inactivityFuture: ScheduledFuture<*>? = null
    val activityReferences = AtomicInteger(0)
    val isStarted = AtomicBoolean(false)
    var currentActivityCount: Int = 0
    var lastResumeTime = 0L
    var sourceApplicationId: String? = null

    /**
     * Null when there is no current session, otherwise that session's id.
     */
    val currentSessionGuid: UUID?
        get() {
            if (currentSession == null) {
                return null
            }
            return currentSession?.sessionId
        }

    fun startTracking(application: Application, appId: String?) {
        // compareAndSet lets only the first caller through. Later or concurrent calls return with
        // no effect, even if they pass a different appId.
        if (!isStarted.compareAndSet(false, true)) {
            return
        }
        t_2.a(
            com.facebook.appevents.n_2(8),
            r_2.CodelessEvents
        )
        sourceApplicationId = appId
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleCallbacks(1)
        )
    }
}
