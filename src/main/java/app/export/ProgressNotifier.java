/*
 * A coroutine body that delivers one progress value for an export. SizeLimitedCache launches one
 * per FFmpeg statistics update on the main dispatcher, so the hook and the listener run on the
 * main thread. create copies progress, listener and timestamp into a new instance bound to the
 * given continuation. invokeSuspend rethrows any failed result before reporting.
 */
package app.export;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppHelpers;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ProgressNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int progress;
    public final ExportListener listener;
    public final long timestamp;

    public ProgressNotifier(int progress, ExportListener listener, long timestamp, Continuation continuation2) {
        super(2, continuation2);
        this.progress = progress;
        this.listener = listener;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ProgressNotifier(progress, listener, timestamp ,continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Read once into a local so the null check and the call see the same hook. The hook may be
        // unset, and when present it runs before the listener.
        final Function1<? super Integer, Unit> progressListener = AppHelpers.autoProgressHook;
        if(progressListener != null) {
            progressListener.invoke(new Integer(progress));
        }
        listener.onProgress(progress , timestamp);
        return Unit.INSTANCE;
    }
}
