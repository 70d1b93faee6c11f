/*
 * Coroutine body that shows the common error message on the captured activity when run, and
 * completes at once with Unit.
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

public final class ShowError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ AppCompatActivity $activity;

    public ShowError(AppCompatActivity appCompatActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = appCompatActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped because the body uses no scope. Only the activity is
        // carried into the new instance.
        return new ShowError(this.$activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowError) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the result is rethrown before the message, so no toast appears for a failed
        // start.
        ResultKt.throwOnFailure(result);
        // AppHelpers.showToast takes the string resource id first and the activity second.
        app.util.AppHelpers.showToast(R.string.error_common, this.$activity);
        return Unit.INSTANCE;
    }
}
