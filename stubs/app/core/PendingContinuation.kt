// Stand-in for a kotlinx.coroutines continuation resumed on completion (renamed coroutines
// library code, not served here).
package app.core

interface PendingContinuation {
    fun resumeWith(result: Result<Unit>)
}
