@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.dispatch2

import ads.AdActivityListener
import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.opengl.EGL14
import android.os.StrictMode
import android.util.Log
import androidx.work.Logger
import app.ui.adapter.AudioListController
import app.ui.adapter.FileListController
import auth.AuthComponent
import com.google.common.collect.ImmutableList
import com.unity3d.scar.adapter.common.h_2
import core.BillingClientHandle
import core.BillingResponse
import core.BillingResults
import core.PendingPostQueue
import core.WorkInfoQuery
import kotlinx.coroutines.CoroutineDispatcher as ExecutorDispatcher
import kotlinx.coroutines.CancellableContinuation as SuspendContinuation
import data.AppData
import app.binding.AudioItemBinding
import eventbus.EventBus
import executor.PriorityThreadRunner
import flow.BufferedValueSink
import flow.SinkSlot
import focus.FocusObserver
import androidx.core.content.res.ResourcesCompat.FontCallback
import frame.FrameSink
import androidx.core.util.Consumer as ValueConsumer
import kotlinx.coroutines.CoroutineDispatcher as CoroutineContext
import logging.DebugLog
import app.media.ExoPlayerHolder
import metrics.DrawListener
import model.WorkItem
import org.json.JSONObject
import app.audio.AudioProcessor
import billing.ActivityLauncher
import purchase.BillingListener
import recreate.RecreationCallbacks
import recreate.RecreatorReflection
import app.preview.PreviewRenderer as VideoRenderer
import reporting.ErrorReporter
import reporting.ErrorType
import app.coroutines2.LimitedDispatcher
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.EmptyCoroutineContext
import signals.SignalsCallback
import startup.StartupTracker
import support.SerialExecutor
import com.google.common.base.MoreObjects
import com.google.common.util.concurrent.FutureCallback as BaseBindingDialog
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture as BannerAdContainer
import threading.MainThread
import timer.DelayedDelivery
import trace.ThreadChecks
import util.MediaUtils
import app.audio.AudioUtils
import version.VersionResult
import window.WindowState
import work.DelayedScheduler
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Runnable that performs one of several posted actions, selected by [kind]. */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    constructor(argument: Any?, flag: Boolean, target: Any?, kind: Int) : this(kind, target, argument)

    constructor(eventBus: EventBus) : this(9, PendingPostQueue(6, '\u0000'), eventBus)

    /**
     * Only kind 0 has a custom description, built by appending the argument as one entry to the
     * builder's tail; every other kind uses the default object string.
     */
    override fun toString(): String = when (kind) {
        0 -> {
            val helper = MoreObjects.toStringHelper(DispatchRunnable::class.java.simpleName)
            helper.addValue(argument as BaseBindingDialog?)
            helper.toString()
        }
        else -> super.toString()
    }

    override fun run() {
        when (kind) {
            0 -> {
                val arguments = argument as BaseBindingDialog
                val bridge = target as BannerAdContainer?
                val result = try {
                    Futures.getDone(bridge)
                } catch (cause: ExecutionException) {
                    arguments.onFailure(cause.cause)
                    return
                } catch (e: RuntimeException) {
                    arguments.onFailure(e)
                    return
                } catch (e: Error) {
                    arguments.onFailure(e)
                    return
                }
                // onSuccess runs outside the try, so an exception thrown by the callback itself is
                // not turned into a second onFailure call.
                arguments.onSuccess(result)
            }

            1 -> {
                val arguments = target as BillingClientHandle
                // The timeout kinds 1, 3 and 5 each log the same timeout result under a different
                // second code before reporting it to their listener.
                val code = BillingResults.TIMEOUT_RESULT
                arguments.logResult(24, 9, code)
                (argument as BillingListener).onProductsResult(code, ImmutableList.of())
            }

            2 -> {
                val arguments = target as Future<*>
                // Kind 2 is a timeout guard: a task that already finished or was cancelled is left
                // alone and the timeout callback is not run.
                if (arguments.isDone || arguments.isCancelled()) {
                    return
                }
                // Cancelling with interruption comes before the optional timeout callback, so the
                // callback never races a task that is still running.
                arguments.cancel(true)
                Log.w("BillingClient", "Async task is taking too long, cancel it!")
                val argument = argument as Runnable?
                if (argument != null) {
                    argument.run()
                }
            }

            3 -> {
                val arguments = target as BillingClientHandle
                val code = BillingResults.TIMEOUT_RESULT
                arguments.logResult(24, 7, code)
                (argument as ActivityLauncher).onQueryResult(code, ArrayList())
            }

            4 -> {
                val current = target as BillingClientHandle
                val queries = argument as BillingResponse?
                val listener = current.broadcastManager.listener as ActivityLauncher?
                if (listener == null) {
                    Log.w("BillingClient", "No valid listener is set in BroadcastManager")
                    return
                }
                listener.onPurchasesUpdated(queries, null)
            }

            5 -> {
                val arguments = target as BillingClientHandle
                val code = BillingResults.TIMEOUT_RESULT
                arguments.logResult(24, 3, code)
                (argument as BillingListener).onResult(code)
            }

            6 -> {
                val arguments = argument as VideoRenderer
                val previous = arguments.frameSink
                // The previous frame sink is released before the new one is installed, so only one
                // sink is held at a time; a null target just clears it.
                if (previous != null) {
                    previous.release()
                }
                arguments.frameSink = target as FrameSink?
                arguments.frameChanged = true
                arguments.surfaceView.requestRender()
            }

            7 -> {
                // Setup and assignment share the renderer's lock so a render pass never sees a
                // processor that is not yet bound to the current EGL context and texture.
                synchronized(argument as VideoRenderer) {
                    val processor = target as AudioProcessor?
                    if (processor != null) {
                        processor.setup(EGL14.eglGetCurrentContext(), (argument as VideoRenderer).textureId)
                    }
                    (argument as VideoRenderer).processor = target as AudioProcessor?
                }
            }

            8 -> {
                val arguments = argument as DelayedDelivery
                // The scheduled flag is cleared before delivery, so a value posted during the
                // callback can schedule a fresh delivery.
                arguments.scheduled = false
                val value = arguments.pendingValue
                arguments.listener.deliver(value)
                arguments.pendingJob = null
            }

            9 -> {
                val eventBus = target as PendingPostQueue
                // Each kind 9 runnable is posted for exactly one queued event, so an empty queue
                // means the post and the queue fell out of step.
                val pendingPost = eventBus.poll()
                    ?: throw IllegalStateException("No pending post available")
                (argument as EventBus).invokeSubscriber(pendingPost)
            }

            10 -> {
                val arguments = argument as AuthComponent
                // Any failure to read or parse the service version, and a disconnected component,
                // both fall back to the same default version result, so the query posted
                // afterwards always finds a value set.
                val version = if (arguments.isConnected()) {
                    try {
                        MediaUtils.parseVersion(JSONObject(arguments.service.version()))
                    } catch (e: Exception) {
                        ErrorReporter.report(ErrorType.ONE_DT_GENERAL_ERROR, e)
                        DebugLog.error(
                            "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                            "IgniteAuthenticationComponent",
                            e.toString()
                        )
                        VersionResult(1, "", false)
                    }
                } else {
                    VersionResult(1, "", false)
                }
                arguments.serviceVersion = version
                // The follow-up query is posted to the main thread only after the version field is
                // written.
                MainThread.handler.post(target as WorkInfoQuery?)
            }

            11 -> {
                (target as RecreationCallbacks).recreatingToken = argument
            }

            12 -> {
                (target as Application).unregisterActivityLifecycleCallbacks(argument as RecreationCallbacks?)
            }

            13 -> {
                // The variant that takes a reason is preferred when it exists; otherwise the older
                // stop method is called without one.
                try {
                    val method = RecreatorReflection.performStopWithReason
                    if (method != null) {
                        method.invoke(target, argument, false, "AppCompat recreation")
                    } else {
                        RecreatorReflection.performStop.invoke(target, argument, false)
                    }
                } catch (e: RuntimeException) {
                    // Only the platform's own "Unable to stop" failure is passed on
                    if (e.javaClass == RuntimeException::class.java && e.message?.startsWith("Unable to stop") == true) {
                        throw e
                    }
                } catch (th: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th)
                }
            }

            14 -> {
                val arguments = target as AudioListController
                // Kinds 14 and 15 differ only in the controller type and in playing a local path
                // versus a URL; the previous item is stopped before the new player is created.
                arguments.playing = true
                AudioUtils.stopPlayback(arguments.playingItem)
                val binding = argument as AudioItemBinding
                arguments.onItemClick.invoke(binding)
                val player = ExoPlayerHolder(binding.root.context)
                val audio = arguments.audio
                    ?: throw UninitializedPropertyAccessException("lateinit property audio has not been initialized")
                player.setSource(audio.path)
                player.play()
                arguments.player = player
            }

            15 -> {
                val arguments = target as FileListController
                arguments.playing = true
                AudioUtils.stopPlayback(arguments.playingItem)
                val binding = argument as AudioItemBinding
                arguments.onItemClick.invoke(binding)
                val player = ExoPlayerHolder(binding.root.context)
                val audio = arguments.audio
                    ?: throw UninitializedPropertyAccessException("lateinit property audio has not been initialized")
                player.setSource(audio.url)
                player.play()
                arguments.player = player
            }

            16 -> {
                val arguments = argument as PriorityThreadRunner
                // With network operations forbidden, any network call on this thread kills the
                // process instead of only being logged.
                if (arguments.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    )
                }
                // Throwables from the task are logged, not rethrown, so the worker thread survives
                // a failing request.
                try {
                    (target as Runnable).run()
                } catch (t: Throwable) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t)
                    }
                }
            }

            17 -> {
                with(argument as SuspendContinuation<Unit>) { (target as ExecutorDispatcher).resumeUndispatched(Unit) }
            }

            18 -> {
                with(target as SuspendContinuation<Unit>) { (argument as CoroutineContext).resumeUndispatched(Unit) }
            }

            19 -> {
                val callback = target as FontCallback?
                if (callback != null) {
                    callback.onFontRetrieved(argument as Typeface)
                }
            }

            20 -> {
                (target as ValueConsumer<Any?>).accept(argument)
            }

            21 -> {
                // Runs queued tasks; after 16 in a row, hands the rest back to the dispatcher if it needs a dispatch
                var count = 0
                while (true) {
                    try {
                        (target as Runnable).run()
                    } catch (e3: Throwable) {
                        handleCoroutineException(EmptyCoroutineContext, e3)
                    }
                    val dispatcherTask = argument as LimitedDispatcher
                    // An empty queue ends the loop.
                    val pollTask = dispatcherTask.takeTask() ?: return
                    target = pollTask
                    if (++count < 16) {
                        continue
                    }
                    val dispatcher = dispatcherTask.dispatcher
                    if (dispatcher.isDispatchNeeded(dispatcherTask)) {
                        dispatcher.dispatch(dispatcherTask, this)
                        return
                    }
                }
            }

            22 -> {
                val scheduler = Logger.get()
                val tag = DelayedScheduler.TAG
                val arguments = target as WorkItem
                scheduler.b(tag, "Scheduling work ${arguments.id}")
                (argument as DelayedScheduler).scheduler.schedule(arguments)
            }

            23 -> {
                val arguments = argument as AppData
                val signals = arguments.signals as HashMap<*, *>
                val signalCallbacks = target as SignalsCallback
                // Non-empty signals are sent as a JSON object; with none, a null error message
                // still reports success with an empty string, and only a set error reports
                // failure.
                if (signals.size > 0) {
                    signalCallbacks.onSignalsCollected(JSONObject(signals).toString())
                } else {
                    val error = arguments.errorMessage as String?
                    if (error == null) {
                        signalCallbacks.onSignalsCollected("")
                    } else {
                        signalCallbacks.onSignalsCollectionFailed(error)
                    }
                }
            }

            24 -> {
                (target as BufferedValueSink).deliver(argument as SinkSlot?, Unit)
            }

            25 -> {
                val tracker = StartupTracker.getInstance()
                // Must run on the main thread, since it changes the view tree observer.
                ThreadChecks.assertMainThread()
                tracker.firstDrawDone.set(true)
                val owner = argument as DrawListener
                // The state is marked done before the listener is removed and the callbacks are
                // cleared.
                owner.state.done = true
                owner.view.viewTreeObserver.removeOnDrawListener(target as DrawListener?)
                owner.state.callbacks.clear()
            }

            26 -> {
                for (callback in (target as ArrayList<FocusObserver>)) {
                    // Every observer gets the window state's current value, read again on each
                    // pass.
                    val value = (argument as WindowState).current
                    callback.value = value
                    callback.notifyChanged(callback.owner, value)
                }
            }

            27 -> {
                val continuation = argument as SuspendContinuation<Any?>
                try {
                    continuation.resumeWith(Result.success((target as BannerAdContainer).get()))
                } catch (e2: Throwable) {
                    // The wrapped cause is preferred; a cancellation cancels the continuation
                    // rather than resuming it with a failure.
                    val cause = e2.cause ?: e2
                    if (e2 is CancellationException) {
                        continuation.cancel(cause)
                    } else {
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
            }

            28 -> {
                val executor = target as SerialExecutor
                try {
                    (argument as Runnable).run()
                } finally {
                    // The next task is scheduled even when this one throws, so the serial executor
                    // never stalls.
                    executor.scheduleNext()
                }
            }

            else -> {
                ((argument as h_2).c as AdActivityListener).onActivityReady(target as Activity?)
            }
        }
    }
}
