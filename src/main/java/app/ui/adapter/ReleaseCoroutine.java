/*
 * Coroutine body that calls onPosition on its owner listener once, with no suspension point.
 * create makes a fresh instance with the same owner for the given continuation, and invoke builds
 * one and runs invokeSuspend at once, returning Unit.
 */
package app.ui.adapter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ReleaseCoroutine extends SuspendLambda implements Function2 {
    public final CutPositionListener owner;

    public ReleaseCoroutine(CutPositionListener cutPositionListener, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = cutPositionListener;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        return new ReleaseCoroutine(this.owner, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReleaseCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result's exception, so onPosition runs only when the result succeeded.
        kotlin.ResultKt.throwOnFailure(result);
        int position = CutPositionListener.position;
        this.owner.onPosition();
        return Unit.INSTANCE;
    }
}
