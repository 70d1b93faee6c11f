/*
 * Runs one of several posted actions, chosen by an integer kind, using two untyped slots (target
 * and argument) that run() casts to whatever that kind expects. The actions are cancelling a slow
 * Future with an optional fallback, attaching an audio processor to a preview renderer under its
 * lock, starting preview playback for two list controllers, resuming a continuation without
 * dispatch, and handing a font or value to a callback. Each cast is unchecked, so a slot holding
 * the wrong type throws ClassCastException only when run() executes. A kind with no branch, 0
 * included, does nothing when run.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.dispatch2

import android.app.Application
import android.graphics.Typeface
import android.opengl.EGL14
import android.os.StrictMode
import android.util.Log
import androidx.work.Logger
import app.ui.adapter.AudioListController
import app.ui.adapter.FileListController
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.CoroutineDispatcher as ExecutorDispatcher
import kotlinx.coroutines.CancellableContinuation as SuspendContinuation
import app.binding.AudioItemBinding
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.core.util.Consumer as ValueConsumer
import kotlinx.coroutines.CoroutineDispatcher as CoroutineContext
import app.media.ExoPlayerHolder
import org.json.JSONObject
import app.audio.AudioProcessor
import app.preview.PreviewRenderer as VideoRenderer
import com.google.common.base.MoreObjects
import com.google.common.util.concurrent.FutureCallback as BaseBindingDialog
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture as BannerAdContainer
import app.audio.AudioUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Runnable that performs one of several posted actions, selected by [kind]. */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Maps an argument-first call order onto the primary (kind, target, argument) order.
     */
    constructor(argument: Any?, flag: Boolean, target: Any?, kind: Int) : this(kind, target, argument)

    /**
     * Only kind 0 gets a Guava helper string, with the class's simple name and the argument read
     * as a nullable FutureCallback; every other kind falls back to Object's default.
     */
    override fun toString(): String = when (kind) {
        0 -> {
            val helper = MoreObjects.toStringHelper(DispatchRunnable::class.java.simpleName)
            helper.addValue(argument as BaseBindingDialog<*>?)
            helper.toString()
        }
        else -> super.toString()
    }

    override fun run() {
        when (kind) {


            2 -> {
                val arguments = target as Future<*>
                // A Future that has already finished needs no cancelling, so the fallback runnable
                // is skipped as well.
                if (arguments.isDone || arguments.isCancelled()) {
                    return
                }
                // Passing true interrupts the task if it is running; the warning is logged and the
                // optional fallback runs only on this path.
                arguments.cancel(true)
                Log.w("BillingClient", "Async task is taking too long, cancel it!")
                val argument = argument as Runnable?
                if (argument != null) {
                    argument.run()
                }
            }





            7 -> {
                // Holding the renderer's own monitor makes setup and the processor assignment one
                // step for other code that locks the same renderer.
                synchronized(argument as VideoRenderer) {
                    val processor = target as AudioProcessor?
                    if (processor != null) {
                        // The processor gets whatever EGL context is current on the running
                        // thread, together with the renderer's texture id. A null target skips
                        // setup and just clears the renderer's processor.
                        processor.setup(EGL14.eglGetCurrentContext(), (argument as VideoRenderer).textureId)
                    }
                    (argument as VideoRenderer).processor = target as AudioProcessor?
                }
            }







            14 -> {
                val arguments = target as AudioListController
                // Kinds 14 and 15 differ only in the controller type and in playing a local path
                // versus a URL; the hold is confirmed by a short vibration before the player is created.
                arguments.playbackState = true
                AudioUtils.vibrate(arguments.itemView.context)
                val binding = argument as AudioItemBinding
                arguments.rightList.invoke(binding)
                val player = ExoPlayerHolder(binding.root.context)
                // A missing audio throws the same exception type that reading an unset lateinit
                // property would.
                val audio = arguments.audio
                    ?: throw UninitializedPropertyAccessException("lateinit property audio has not been initialized")
                player.setSource(audio.path!!)
                player.play()
                // The controller keeps the new player in its owner field.
                arguments.owner = player
            }

            15 -> {
                val arguments = target as FileListController
                arguments.refreshing = true
                AudioUtils.vibrate(arguments.itemView.context)
                val binding = argument as AudioItemBinding
                arguments.rightList.invoke(binding)
                val player = ExoPlayerHolder(binding.root.context)
                // Same null rule as kind 14, but the source is the audio's URL rather than a local
                // path.
                val audio = arguments.currentAudio
                    ?: throw UninitializedPropertyAccessException("lateinit property audio has not been initialized")
                player.setSource(audio.url)
                player.play()
                arguments.adapterState = player
            }


            // Kinds 17 and 18 both resume with Unit through resumeUndispatched with the slots
            // swapped. Kind 17 keeps the continuation in argument and the dispatcher in target,
            // and kind 18 does the reverse.
            17 -> {
                with(argument as SuspendContinuation<Unit>) { (target as ExecutorDispatcher).resumeUndispatched(Unit) }
            }

            18 -> {
                with(target as SuspendContinuation<Unit>) { (argument as CoroutineContext).resumeUndispatched(Unit) }
            }

            19 -> {
                // A null callback means the typeface is dropped without notice.
                val callback = target as FontCallback?
                if (callback != null) {
                    callback.onFontRetrieved(argument as Typeface)
                }
            }

            // The argument is passed on as is and may be null.
            20 -> {
                (target as ValueConsumer<Any?>).accept(argument)
            }
        }
    }
}
