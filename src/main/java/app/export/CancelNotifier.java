/*
 * A coroutine body that tells the listener an export was cancelled. CommandRunner builds it with a
 * null continuation and launches it on the main dispatcher, so onCancel runs on the main thread.
 * create copies the listener and timestamp into a new instance bound to the given continuation,
 * and invoke runs that copy. invokeSuspend rethrows any failed result before calling onCancel
 * once.
 */
package app.export;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CancelNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportListener listener;
    public final long timestamp;

    public CancelNotifier(ExportListener listener, long timestamp, Continuation continuation2) {
        super(2 , continuation2);
        this.listener = listener;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CancelNotifier(listener , timestamp ,continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CancelNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        listener.onCancel(timestamp);
        return Unit.INSTANCE;
    }
}
