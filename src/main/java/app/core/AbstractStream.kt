/*
 * Provides a base MessageStream that sends outbound calls to a framer and inbound flow control to
 * a transport state, both supplied by subclasses, plus static helpers for root views, hex strings,
 * emulator checks and continuation resumption. start makes the transport state listen to its raw
 * deframer and installs that deframer as the active one. request then passes read demand to it
 * under the state's lock. Writes, flushes and compression settings go to the framer, and writes
 * and flushes are skipped once it reports closed.
 */
package app.core

import android.app.Activity
import android.os.Build
import android.view.View
import collections.TaskQueue
import com.google.common.base.Preconditions
import completion.CompletionUpdater
import compression.MessageCompressor
import continuations.Resumable
import coroutines.EventLoops
import coroutines.FailedState
import coroutines.JobHandle
import coroutines.JobState
import coroutines.StateWithCancellation
import dispatch.DispatchWrapper
import dispatch.ThreadContexts
import java.io.InputStream
import jobs.Keys
import kotlin.jvm.functions.Function1
import results.Results
import safety.CrashGuard
import stream.MessageStream
import stream.OutboundFrame
import stream.OutboundFramer
import stream.StreamUtils
import symbols.Marker
import tracing.TaskTracer
import transport.TransportStreamState

abstract class AbstractStream : MessageStream {

    constructor()

    constructor(i: Int)

    companion object {
        // Sentinel markers exposed as static fields so Java callers can read them directly.
        @JvmField
        val UNDEFINED = Marker("UNDEFINED", 1)

        @JvmField
        val REUSABLE_CLAIMED = Marker("REUSABLE_CLAIMED", 1)


        // Returns the activity window's root view. It returns null when CrashGuard reports this
        // class as crashing, when the activity or its window is null, or when the lookup throws.
        // Exceptions are swallowed, and other Throwables are first reported to CrashGuard.
        @JvmStatic
        fun getRootView2(activity: Activity?): View? {
            if (CrashGuard.isCrashing(AbstractStream::class.java)) return null
            if (activity == null) return null
            return try {
                val window = activity.window ?: return null
                window.decorView.rootView
            } catch (e: Exception) {
                null
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AbstractStream::class.java, e)
                null
            }
        }

        // Renders each byte as two lowercase hex digits and treats negative bytes as unsigned, so
        // {0x0A, -1} gives "0aff" and an empty array gives "".
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val result = StringBuffer()
            for (byte in bytes) result.append(String.format("%02x", byte))
            return result.toString()
        }

        // True if any single check matches. Brand and device only count when both start with
        // "generic".
        @JvmStatic
        fun isEmulator(): Boolean {
            return (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)
        }

        // Resumes this continuation with result o. Only a DispatchWrapper gets dispatch handling;
        // any other Resumable is resumed directly and the dispatch callback is ignored.
        @JvmStatic
        fun Resumable.resumeWithDispatch(
            o: Any?, dispatch: Function1<Throwable, Unit>?
        ) {
            when (this) {
                is DispatchWrapper -> {
                    // A failed result becomes a FailedState. A successful one is wrapped with the
                    // cancellation callback only when a callback is given, otherwise it is passed
                    // on as is.
                    val exception: Throwable? = Results.exceptionOrNull(o)
                    val result: Any? = if (exception == null) {
                        if (dispatch != null) StateWithCancellation(dispatch, o) else o
                    } else {
                        FailedState(false, exception)
                    }
                    val dispatcher = this.dispatcher
                    val continuation = this.continuation
                    // The result and resume mode are stored on the wrapper before it hands itself
                    // to the dispatcher, so both are already set when the dispatched task runs.
                    if (dispatcher.isDispatchNeeded(this.context)) {
                        this.state = result
                        resumeMode = 1
                        this.dispatcher.dispatch(this.context, this)
                    } else {
                        val eventLoop = EventLoops.current()
                        // An unconfined loop is already running here: queue instead of nesting
                        if (eventLoop.useCount >= 4294967296L) {
                            this.state = result
                            resumeMode = 1
                            var queue = eventLoop.queue
                            if (queue == null) {
                                queue = TaskQueue()
                                eventLoop.queue = queue
                            }
                            queue.addLast(this)
                        } else {
                            // The use count is raised for the inline resume, and the finally block
                            // lowers it again even if resuming or draining throws.
                            eventLoop.incrementUseCount(true)
                            try {
                                var cancelled = false
                                // If the context's job is no longer active, onCancelled sees the
                                // prepared result and the continuation is resumed with the job's
                                // cancellation cause instead of o.
                                val job = this.context.get(Keys.JOB) as JobHandle?
                                if (job != null && !job.isActive) {
                                    val cause = (job as JobState).getCancellationException()
                                    onCancelled(result, cause)
                                    resumeWith(com.bumptech.glide.d_2.d(cause))
                                    cancelled = true
                                }
                                if (!cancelled) {
                                    val countOrElement = this.countOrElement
                                    val context = continuation.context
                                    // Switches the thread context elements to this continuation's
                                    // for the duration of resumeWith. Restore runs only when there
                                    // is no undispatched completion or that completion agrees to
                                    // clear the context.
                                    val oldValue = ThreadContexts.update(context, countOrElement)
                                    val undispatchedCompletion =
                                        if (oldValue !== ThreadContexts.NO_ELEMENTS) {
                                            CompletionUpdater.update(continuation, context, oldValue)
                                        } else null
                                    try {
                                        continuation.resumeWith(o)
                                    } finally {
                                        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                                            ThreadContexts.restore(context, oldValue)
                                        }
                                    }
                                }
                                // Drains the loop's queued tasks, including any queued by nested
                                // resumes, until processNext reports nothing left.
                                do {
                                } while (eventLoop.processNext())
                            } catch (finallyException: Throwable) {
                                // Throwables from resuming or draining go to handleFatalException
                                // instead of propagating to the caller.
                                handleFatalException(finallyException, null)
                            } finally {
                                eventLoop.decrementUseCount(true)
                            }
                        }
                    }
                }
                else -> resumeWith(o)
            }
        }
    }

    /**
     * Each operation below fetches the framer and transport state through these calls; nothing is
     * cached in this class.
     */
    abstract fun framer(): OutboundFramer
    abstract fun transportState(): TransportStreamState

    /**
     * Passes demand for i messages to the current deframer while holding the transport state's
     * lock. Any Throwable from the deframer is reported through onDeframeFailure rather than
     * thrown to the caller.
     */
    override fun request(i: Int) {
        val state = transportState()
        TaskTracer.linkOut()
        // Runs under the transport lock; failures go to the transport state
        synchronized(state.lock) {
            try {
                TaskTracer.startTask()
                TaskTracer.linkIn()
                state.deframer.request(i)
            } catch (e: Throwable) {
                state.onDeframeFailure(e)
            }
        }
    }

    override fun flush() {
        if (!framer().isClosed()) {
            framer().flush()
        }
    }

    abstract fun sendFrame(frame: OutboundFrame)

    abstract fun sendHeaders(frame: OutboundFrame): Boolean

    /**
     * Takes ownership of the stream. It is closed in every case: when the payload is written, when
     * it is skipped because the framer is closed, and when writing throws.
     */
    override fun writeMessage(stream: InputStream) {
        Preconditions.checkNotNull(stream, "message")
        try {
            if (!framer().isClosed()) {
                framer().writePayload(stream)
            }
        } finally {
            StreamUtils.closeQuietly(stream)
        }
    }

    override fun isReady(): Boolean = transportState().isReady()

    /**
     * The deframer that request forwards to is the one set here, with the transport state as its
     * listener.
     */
    override fun start() {
        val state = transportState()
        val rawDeframer = state.rawDeframer
        rawDeframer.listener = state
        state.deframer = rawDeframer
    }

    /**
     * A null compressor fails the check with a NullPointerException labelled "compressor" before
     * the framer sees it.
     */
    override fun setCompressor(compressor: MessageCompressor) {
        framer().setCompressor(Preconditions.checkNotNull(compressor, "compressor"))
    }

    override fun setMessageCompression(enable: Boolean) {
        framer().setMessageCompression(enable)
    }
}
