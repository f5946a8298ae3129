/*
 * Creates Handlers that post asynchronous messages, choosing the method by API level. Android P
 * and later use Handler.createAsync; older versions use the constructor that takes an async flag.
 * A wrapper around such a Handler for the main looper is built once, when the companion is
 * initialised, and any failure there leaves it null.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

public sealed class AsyncHandlers {
    public companion object {
        @Volatile
        private var choreographer: Choreographer? = null
        private val mainHandlerWrapper: HandlerWrapper? = try {
            val mainLooper = Looper.getMainLooper()
            Result.success(HandlerWrapper(createHandler(mainLooper)))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }.getOrNull()

        // Builds a Handler that posts asynchronous messages, via reflection.
        public fun createHandler(looper: Looper): Handler =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                // Only NoSuchMethodException falls back to a plain Handler; any other reflection
                // error reaches the caller.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType,
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
    }
}
