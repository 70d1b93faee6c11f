/*
 * Turns the callback-based calls of a MeasurementManager into suspend functions. Each open method
 * of the repository calls a private extension that suspends in suspendCancellableCoroutine and
 * hands the manager a direct executor plus an OutcomeReceiver. That receiver resumes the caller
 * with Unit or the reported value, or throws the reported exception at the suspension point. The
 * three web registration extensions throw before any manager call, and getApiStatus returns the
 * Int the manager reports.
 */
package app.coroutines

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import android.os.OutcomeReceiver
import java.util.concurrent.Executor

/**
 * Open methods let subclasses replace any single registration path while keeping the wrapped
 * manager.
 */
abstract class MeasurementRepository(val mMeasurementManager: MeasurementManager) {

    open suspend fun registerSourceEvent(uri: Uri, event: InputEvent) {
        // With two arguments this cannot match the manager's four-argument registerSource, so it
        // resolves to the private suspend extension below and returns only after the callback
        // fires.
        return mMeasurementManager.registerSource(uri, event)
    }

    open suspend fun registerTriggerUri(uri: Uri) {
        return mMeasurementManager.registerTrigger(uri)
    }

    open suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        return mMeasurementManager.registerWebSourceUnsupported(request)
    }

    open suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        return mMeasurementManager.registerWebTriggerUnsupported(request)
    }

    open suspend fun registerWebSourceBatch(request: WebSourceBatchRequest) {
        return mMeasurementManager.registerWebSourceBatchUnsupported(request)
    }

    open suspend fun getApiStatus(): Int {
        return mMeasurementManager.getMeasurementApiStatus()
    }

    open suspend fun runRegistrationAsync(request: RegistrationRequest) {
        coroutineScope {
        }
    }
}

private suspend fun MeasurementManager.registerSource(
    uri: Uri,
    event: InputEvent
) {
    // Inside the block the four-argument call binds to the manager's own member, and
    // Executor(Runnable::run) runs the callback on whichever thread delivers it.
    suspendCancellableCoroutine<Unit> { continuation ->
        registerSource(
            uri,
            event,
            Executor(Runnable::run),
            object : OutcomeReceiver<Any?, Exception> {
                // The result object is discarded, and completion alone resumes the caller.
                override fun onResult(result: Any?) {
                    continuation.resume(Unit)
                }

                // The exception is rethrown from registerSourceEvent's suspension point.
                override fun onError(error: Exception) {
                    continuation.resumeWithException(error)
                }
            },
        )
    }
}

private suspend fun MeasurementManager.registerTrigger(uri: Uri) {
    // Follows the same pattern as registerSource, without an InputEvent.
    suspendCancellableCoroutine<Unit> { continuation ->
        registerTrigger(
            uri,
            Executor(Runnable::run),
            object : OutcomeReceiver<Any?, Exception> {
                override fun onResult(result: Any?) {
                    continuation.resume(Unit)
                }

                override fun onError(error: Exception) {
                    continuation.resumeWithException(error)
                }
            },
        )
    }
}

private suspend fun MeasurementManager.registerWebSourceUnsupported(
    request: WebSourceRegistrationRequest
) {
    // Always fails with a NullPointerException
    suspendCancellableCoroutine<Unit> { throw NullPointerException() }
}

private suspend fun MeasurementManager.registerWebTriggerUnsupported(
    request: WebTriggerRegistrationRequest
) {
    // Always fails with a NullPointerException
    suspendCancellableCoroutine<Unit> { throw NullPointerException() }
}

private suspend fun MeasurementManager.registerWebSourceBatchUnsupported(
    request: WebSourceBatchRequest
) {
    // Always fails with a NullPointerException
    suspendCancellableCoroutine<Unit> { throw NullPointerException() }
}

private suspend fun MeasurementManager.getMeasurementApiStatus(): Int {
    // The status Int passed to onResult becomes the return value of getApiStatus.
    return suspendCancellableCoroutine { continuation ->
        getMeasurementApiStatus(
            Executor(Runnable::run),
            object : OutcomeReceiver<Int, Exception> {
                override fun onResult(result: Int) {
                    continuation.resume(result)
                }

                override fun onError(error: Exception) {
                    continuation.resumeWithException(error)
                }
            }
        )
    }
}
