// Stands in for Firestore's internal TransactionRunner. Firestore is not in this build, so no
// transaction runs.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class TransactionRunner {
    /** A commit-result step; no transaction runs here. */
    public static void a(TransactionRunner runner, Transaction transaction, Task<?> task) {
    }

    /** A retry step; no transaction runs here. */
    public static void b(TransactionRunner runner, Task<?> userTask, Task<?> task) {
    }
}
