/*
 * Runs as a coroutine body that asks Amplituda to decode filePath. The outcome reaches callback
 * through WaveformCallback: the amplitude list on success, or null on error.
 */
package app.audio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import linc.com.amplituda.Amplituda;

public final class ProcessAudioTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Amplituda amplituda;
    public final String filePath;
    public final Function1 callback;

    public ProcessAudioTask(Amplituda amplituda, String filePath, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.amplituda = amplituda;
        this.filePath = filePath;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same amplituda instance and callback, so every launch reports to the
        // same listener.
        String filePath = this.filePath;
        Function1 callback = this.callback;
        return new ProcessAudioTask(amplituda, filePath, callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProcessAudioTask task = (ProcessAudioTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body's own return value is dropped, and invoke always returns Unit.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Function1 callback = this.callback;
        // The same callback is wrapped twice, once as the success listener and once as the error
        // listener. The caller therefore receives either the list or null through one function.
        amplituda.processAudio(filePath).get(new WaveformCallback(callback), new WaveformCallback(callback));
        return Unit.INSTANCE;
    }
}
