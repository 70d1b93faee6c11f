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



            24 -> {
                (target as BufferedValueSink).deliver(argument as SinkSlot?, Unit)
            }





            else -> {
                ((argument as h_2).c as AdActivityListener).onActivityReady(target as Activity?)
            }
        }
    }
}
