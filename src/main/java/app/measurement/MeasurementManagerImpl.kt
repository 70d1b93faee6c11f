/*
 * Adapts a MeasurementRepository to MeasurementApi's future-based calls. Each overridden method
 * starts its repository call in a new coroutine on Dispatchers.Default and returns the resulting
 * Deferred, turned into a ListenableFuture by MediaUtils, so callers never block on the
 * repository.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.coroutines.DeletionRequest
import app.coroutines.MeasurementRepository
import app.coroutines.SourceRequest
import app.coroutines.WebSourceRequest
import app.coroutines.WebTriggerRequest
import app.dispatch2.ListenableFuture
import app.media.MediaUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class MeasurementManagerImpl constructor(service: MeasurementRepository): MeasurementApi() {

    private val mService = service

    override fun getMeasurementApiStatus(): ListenableFuture<Any> {
        // The scope is created per call and tied to no lifecycle, so nothing here cancels the
        // work; the future's value is whatever getApiStatus returns.
        return MediaUtils.asListenableFuture(CoroutineScope(Dispatchers.Default).async {
            mService.getApiStatus()
        })
    }

    /**
     * A null inputEvent is passed to the repository unchanged.
     */
    override fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ListenableFuture<Any> {
        return MediaUtils.asListenableFuture(CoroutineScope(Dispatchers.Default).async {
            mService.registerSourceEvent(attributionSource, inputEvent)
        })
    }

    /**
     * Same pattern as the other overrides: the trigger Uri goes straight to registerTriggerUri,
     * and its result completes the future.
     */
    override fun registerTrigger(trigger: Uri): ListenableFuture<Any> {
        return MediaUtils.asListenableFuture(CoroutineScope(Dispatchers.Default).async {
            mService.registerTriggerUri(trigger)
        })
    }

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun registerSourceRequest(request: SourceRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }
}
