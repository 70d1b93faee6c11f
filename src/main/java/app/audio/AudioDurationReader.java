/*
 * Runs as a coroutine body that opens a MediaMetadataRetriever on filePath and reads its duration
 * metadata as an int of milliseconds. It returns 0 when the key is missing or any step throws. The
 * retriever is released in every case.
 */
package app.audio;

import android.media.MediaMetadataRetriever;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AudioDurationReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filePath;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public AudioDurationReader(String filePath, Continuation completion) {
        super(2, completion);
        this.filePath = filePath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance that carries the same filePath; the value argument is
        // ignored.
        return new AudioDurationReader(filePath, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AudioDurationReader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Starts as null so the finally block can skip release if the constructor itself throws.
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            // In milliseconds as a decimal string, or null when absent.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A file with no duration entry reports 0 rather than failing.
            if (duration == null) {
                return new Integer(0);
            }
            // For example, "183250" becomes 183250. A non-numeric string throws
            // NumberFormatException, which the catch turns into 0.
            int parsedDuration = Integer.parseInt(duration);
            return new Integer(parsedDuration);
        } catch (Exception e) {
            return new Integer(0);
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
