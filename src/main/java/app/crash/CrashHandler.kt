/*
 * Uncaught-exception handler that first saves at most one crash report, when any frame in the
 * cause chain passes CrashFrameFilter, then passes the exception to the handler installed before
 * it.
 */
package app.crash

import com.facebook.appevents.CrashAnalyzer
import com.facebook.appevents.CrashFrameFilter
import com.facebook.appevents.ReportFactory
import reporting.CrashReportType

class CrashHandler : Thread.UncaughtExceptionHandler{

    companion object {

        var instance: CrashHandler? = null

    }

    val defaultHandler: Thread.UncaughtExceptionHandler?

    constructor(defaultHandler: Thread.UncaughtExceptionHandler?) {
        this.defaultHandler = defaultHandler
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var previous: Throwable? = null
        var cause: Throwable? = e

        // Walk the cause chain and report the crash once if any frame qualifies
        search@ while (cause != null && cause !== previous) {
            for (stackTraceElement in cause.stackTrace) {
                if (CrashFrameFilter.isReportable(stackTraceElement)) {
                    CrashAnalyzer.analyze(e)
                    ReportFactory.create(e, CrashReportType.CrashReport).save()
                    break@search
                }
            }

            previous = cause
            cause = cause.cause
        }

        // Runs whether or not a report was saved; with a null default handler nothing further
        // happens.
        this.defaultHandler?.uncaughtException(t, e)
    }

}
