/*
 * Coroutine body that shows the ringtone-done message on the captured activity when run, and
 * completes with Unit without ever suspending.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.appcompat.app.AppCompatActivity;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class SetRingtoneDone extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ AppCompatActivity $activity;

    public SetRingtoneDone(AppCompatActivity appCompatActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = appCompatActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored because the body needs no scope. Each new instance carries
        // over only the activity.
        return new SetRingtoneDone(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance per call and starts it with Unit as its result.
        return ((SetRingtoneDone) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the message is shown only on a normal start.
        ResultKt.throwOnFailure(result);
        // Shows the set-ringtone-done string on the captured activity; AppHelpers.showToast is
        // called with a string resource id and the activity.
        app.util.AppHelpers.showToast(R.string.set_ringtone_done, this.$activity);
        // Returning Unit and not COROUTINE_SUSPENDED tells the caller the body finished at once.
        return Unit.INSTANCE;
    }
}
