// Stands in for Google datatransport's EventStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    /** Drops stored events that are too old; gives how many were dropped. */
    int cleanUp();
}
