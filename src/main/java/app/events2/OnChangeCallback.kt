/*
 * Adapts whatever object sits in target to several roles. It forwards export progress, success,
 * failure and cancel events to an ExportAudioActivity. It acts as a composite SequenceableLoader
 * over an array of child loaders, a Provider that delegates to another Provider, a relay to a
 * FullScreenContentCallback, and an opener of a file channel. Each method casts target to the type
 * its role needs, so callers must only invoke the methods that match the object they passed in, or
 * the cast throws ClassCastException. None of the methods shown reads kind.
 */
package app.events2

import android.os.Bundle
import android.util.Log
import app.binding.ExportAudioBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import app.export.ExportListener as FfmpegCallback
import javax.inject.Provider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.nio.channels.FileChannel
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.exoplayer2.source.SequenceableLoader

// One callback object that plays several roles; the role is chosen by kind and the type held in target.
class OnChangeCallback : FfmpegCallback,
    SequenceableLoader,
    Provider<Any> {

    /**
     * Every role reads this one mutable field at call time, so replacing it redirects all later
     * calls.
     */
    var target: Any? = null
    val kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(openAdLoadListener: Function1<*, *>) {
        this.kind = 21
        this.target = openAdLoadListener
    }

    /**
     * Kind 19 stores shared preferences, kind 29 leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {

            29 -> {}
        }
    }

    /**
     * Keeps making passes over the children until all of them report Long.MIN_VALUE (finished) or
     * a pass advances none of them. It returns true if any pass made progress. For example, with
     * children next at 100 and 300 and positionUs 150, only the first child loads in that pass.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            var madeProgressThisIteration = false
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress
            }
            val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

            for (segmenter in loaders) {
                val segmenterNextLoadPositionUs = segmenter.nextLoadPositionUs
                // A child loads if it sits at the group minimum or has fallen to or behind the
                // playback position, so lagging children catch up first.
                if (segmenterNextLoadPositionUs != Long.MIN_VALUE && (segmenterNextLoadPositionUs == nextLoadPositionUs || segmenterNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration =
                        madeProgressThisIteration or segmenter.continueLoading(positionUs)
                }
            }

            if (!madeProgressThisIteration) {
                return madeProgress
            }
            madeProgress = true
        }

    }

    /**
     * t carries the exported file path that the activity then sets up.
     */
    override fun onSuccess(n: Long, t: String) {
        Log.d("log_path_ffmpg", "onFinish: $t")
        val exportAudioActivity = target as ExportAudioActivity
        exportAudioActivity.setupExportedFile(t)
    }

    /**
     * Despite the variable name, this takes the minimum buffered position of the children and
     * skips those at Long.MIN_VALUE. For example, 500 and 200 give 200, and all-finished or empty
     * gives Long.MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        var largestFinishedPositionUs = Long.MAX_VALUE
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            val segmenterBufferedPositionUs = segmenter.bufferedPositionUs
            if (segmenterBufferedPositionUs != Long.MIN_VALUE) {
                largestFinishedPositionUs = Math.min(largestFinishedPositionUs, segmenterBufferedPositionUs)
            }
        }

        return if (largestFinishedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else largestFinishedPositionUs
    }

    /**
     * Gives the earliest position any unfinished child wants next. An empty or all-finished array
     * yields Long.MIN_VALUE, which makes continueLoading return false at once.
     */
    override fun getNextLoadPositionUs(): Long {
        var minLoadPositionUs = Long.MAX_VALUE
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            val segmenterNextLoadPositionUs = segmenter.nextLoadPositionUs
            if (segmenterNextLoadPositionUs != Long.MIN_VALUE) {
                minLoadPositionUs = Math.min(minLoadPositionUs, segmenterNextLoadPositionUs)
            }
        }

        return if (minLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minLoadPositionUs
    }

    /**
     * Returns true as soon as any child is loading, and false for an empty array.
     */
    override fun isLoading(): Boolean {
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            if (segmenter.isLoading) {
                return true
            }
        }

        return false
    }

    /**
     * Only n, as text, is put into the percent string.
     */
    override fun onProgress(n: Int, t: Long) {
        val exportAudioActivity = target as ExportAudioActivity
        (exportAudioActivity.binding as ExportAudioBinding).tvPercent.text =
            exportAudioActivity.getString(R.string.export_percent, n.toString())
    }

    /**
     * Opens a new stream on each call, and it throws FileNotFoundException if the file is missing.
     */
    fun m(): FileChannel {
        return FileInputStream(target as File).channel
    }

    /**
     * Shows the error toast before closing the export screen.
     */
    override fun onFailure(n: Long, t: String) {
        val exportAudioActivity = target as ExportAudioActivity
        app.util.AppHelpers.showToast(R.string.something_went_wrong, exportAudioActivity)
        exportAudioActivity.finish()

    }

    /**
     * A null target makes these ad relays do nothing.
     */
    fun onAdClicked() {
        val adCallback = target as FullScreenContentCallback?
        if (adCallback != null) {
            adCallback.onAdClicked()
        }
    }

    fun onAdDismissed() {
        val adCallback = target as FullScreenContentCallback?
        if (adCallback != null) {
            adCallback.onAdDismissedFullScreenContent()
        }
    }

    fun onAdShowed() {
        val adCallback = target as FullScreenContentCallback?
        if (adCallback != null) {
            // A shown ad is reported as shown and then as an impression, in that order.
            adCallback.onAdShowedFullScreenContent()
            adCallback.onAdImpression()
        }
    }

    /**
     * Cancelling closes the screen without a toast.
     */
    override fun onCancel(n: Long) {
        (target as ExportAudioActivity).finish()

    }

    /**
     * Passes the same position to every child.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders: Array<SequenceableLoader> = target as Array<SequenceableLoader>

        for (segmenter in loaders) {
            segmenter.reevaluateBuffer(positionUs)
        }
    }

    /**
     * A null from the wrapped Provider becomes a NullPointerException.
     */
    override fun get(): Any {
        return (target as Provider<*>).get()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    companion object {
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Builds {"name": name, "parameters": {each bundle key: value}} as a string; a bundle
         * {a=1} with name "x" gives {"name":"x","parameters":{"a":1}}.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getJsonObject(request: Bundle, name: String): String {
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            for (next in request.keySet()) {
                jSONObject2.put(next, request.get(next))
            }
            jSONObject.put("name", name)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }
    }
}
