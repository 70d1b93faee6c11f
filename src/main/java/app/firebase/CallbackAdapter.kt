/*
 * Adapts one target object to several callback interfaces, casting target to whatever the called
 * method needs. then picks its role by kind: Crashlytics send result, latch release, task
 * chaining, or running a Runnable. onNativeAdLoaded and convert ignore kind and assume target is a
 * NativeAdManager or stream metadata.
 */
package app.firebase

import android.util.Log
import app.logging.Logger
import com.google.android.exoplayer2.extractor.FlacStreamMetadata as StreamMetadata
import app.media.TimestampConverter
import app.ads6.NativeAdManager
import app.ads5.NativePaidListener
import com.google.android.exoplayer2.util.Util as MathUtil
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CountDownLatch

class CallbackAdapter(private val target: Any, private val kind: Int) :
    Continuation<Any?, Any?>, com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener, TimestampConverter {
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            0 -> {
                // On success the sent report file is deleted and true is returned; a failed delete
                // only logs a warning. On failure false is returned and the file is kept.
                return if (task.isSuccessful) {
                    val result = task.result as StateBaseUsed
                    Logger.instance.debug("Crashlytics report successfully enqueued to DataTransport: " + result.reportId)
                    val file = result.reportFile
                    if (file.delete()) {
                        Logger.instance.debug("Deleted report file: ${file.path}")
                    } else {
                        Logger.instance.warn(null, "Crashlytics could not delete report file: ${file.path}")
                    }
                    true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                    false
                }
            }
            1 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            2 -> {
                val originalTask = target as TaskCallable
                // Returns the Task produced by the callable rather than that Task's result.
                return originalTask.call() as Task<*>
            }
            else -> {
                val runnable = target as Runnable
                runnable.run()
                // Returns an already-completed Task, produced only after the runnable has
                // finished.
                return Tasks.forResult(null)
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val manager = target as NativeAdManager
        // Mirrors the interstitial resetGap: a loaded ad clears the native manager's backoff
        // counters.
        manager.timeGap = manager.getConfig().prefs.getLong("min_time_gap_key", 5000)
        manager.failedCount = 0
        manager.lastLoadTime = 0L
        manager.loadedCount++
        manager.ads.add(nativeAd)
        Log.d("log_test_123", "Loaded ${manager.ads.size}")
        // The equality test posts true once, when loadedCount reaches pendingRequests exactly.
        // With 3 pending requests, only the third load posts.
        if (manager.pendingRequests == manager.loadedCount) {
            manager.liveData.postValue(true)
        }
        nativeAd.setOnPaidEventListener(NativePaidListener(nativeAd, 2))
    }

    // Converts a time in microseconds to a sample index within the stream
    override fun convert(duration: Long): Long {
        val metadata = target as StreamMetadata
        // At 44100 Hz, 1000000 µs gives 44100. The result is clamped to 0..totalSamples-1, so a
        // 1000-sample stream yields 999 and a negative time yields 0.
        return MathUtil.constrainValue(duration * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }
}
