// Stands in for Google's User Messaging Platform com.google.android.ump.ConsentInformation.
package com.google.android.ump;

public interface ConsentInformation {
    /** Clears the stored consent state. */
    void reset();
}
