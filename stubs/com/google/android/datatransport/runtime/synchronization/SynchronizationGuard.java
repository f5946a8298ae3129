// Stands in for Google datatransport's SynchronizationGuard; only its CriticalSection type is used.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
