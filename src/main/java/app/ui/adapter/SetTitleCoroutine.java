/*
 * Coroutine body that sets an audio row's name text view to the given string. create copies owner
 * and text into a new instance for the continuation, and invoke builds that instance and runs
 * invokeSuspend immediately. There is no suspension point: it rethrows a failed result, then
 * updates the view and returns Unit.
 */
package app.ui.adapter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.binding.AudioItemBinding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetTitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioListController owner;
    public final String text;

    public SetTitleCoroutine(AudioListController audioListController, String str, Continuation continuation2) {
        super(2, continuation2);
        this.owner = audioListController;
        this.text = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new SetTitleCoroutine(this.owner, this.text, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetTitleCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ((AudioItemBinding) this.owner.getBinding()).tvName.setText(this.text);
        return Unit.INSTANCE;
    }
}
