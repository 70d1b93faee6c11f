/*
 * Runs as a coroutine body that releases the given MediaMetadataRetriever off the caller's path.
 * It prints and swallows any exception and always finishes with Unit.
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

public final class ReleaseRetrieverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * After this task runs, the retriever is released and must not be used again.
     */
    public final MediaMetadataRetriever retriever;

    public ReleaseRetrieverTask(MediaMetadataRetriever retriever, Continuation continuation) {
        super(2, continuation);
        this.retriever = retriever;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every launch shares the same retriever object, so launching twice releases one instance
        // twice.
        return new ReleaseRetrieverTask(retriever, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ReleaseRetrieverTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            retriever.release();
        } catch (Exception e) {
            // The failure is only printed, so callers cannot tell whether release succeeded.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
