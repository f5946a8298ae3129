// Stand-in for a kotlinx.coroutines handle released on cancellation (renamed coroutines library
// code, not served here).
package app.channels

interface ResourceHandle {
    fun release()
}
