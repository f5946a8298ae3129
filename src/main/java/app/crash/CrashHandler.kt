/*
 * Installs as a thread's uncaught-exception handler. It walks the throwable and its chain of
 * causes, looking for a stack frame that CrashChecker.isTracked accepts. Only when one is found
 * does it pass the throwable to KotlinCrash.handle and save a CrashReport. The wrapped default
 * handler, if any, is called afterwards in every case.
 */
package app.crash

import app.crash.report.CrashChecker
import app.crash.report.CrashReport
import app.crash.report.CrashReportType
import app.crash.report.KotlinCrash

public class CrashHandler(
    public val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    public override fun uncaughtException(
        t: Thread,
        e: Throwable,
    ) {
        var isProjectError = false
        if (e != null) {
            // Walk the cause chain until a stack frame is recognised by the checker.
            var seen: Throwable? = null
            var cause: Throwable? = e
            // The walk stops at the end of the chain, or when a throwable is its own cause, since
            // seen holds the previous throwable.
            outer@ while (cause != null && cause !== seen) {
                val trace = cause.stackTrace
                for (element in trace) {
                    if (CrashChecker.isTracked(element)) {
                        isProjectError = true
                        break@outer
                    }
                }
                seen = cause
                cause = cause.cause
            }
        }
        if (isProjectError) {
            KotlinCrash.handle(e)
            CrashReport(e, CrashReportType.CrashReport).save()
        }
        defaultHandler?.uncaughtException(t, e)
    }

    public companion object {
        public val className: String? = CrashHandler::class.java.canonicalName
        public var instance: CrashHandler? = null
    }
}
