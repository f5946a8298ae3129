// Stands in for Google datatransport's ClientHealthMetricsStore.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();
}
