// Stands in for Firestore's internal com.google.firebase.firestore.core.Transaction. Firestore is
// not in this build, so no transaction runs.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class Transaction {
    /** A commit step; no transaction runs here, so it gives null. */
    public static Object b(Transaction transaction, Task<?> task) {
        return null;
    }
}
