/*
 * Wraps CoroutineScope.launch so a caller passes a scope and a suspend block and gets back the
 * started Job.
 */
package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineUtils {
    /** Starts callback on scope. */
    fun launch(scope: CoroutineScope, callback: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = callback)
}
