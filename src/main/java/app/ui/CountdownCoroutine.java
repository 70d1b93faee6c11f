/*
 * Runs one tick of the countdown shown on an UnlockExportDialog each time the coroutine runs. When
 * the dialog's countdown reaches 7, it asks the dialog to notify the reward unlock. Otherwise it
 * recomputes elapsed whole seconds from a start timestamp held in the dialog's lazy delegate and
 * writes the seconds left into the countdown label.
 */
package app.ui;

import app.binding.UnlockExportBinding;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.voicechanger.audioeffect.editor.funnyvoice.R;

public final class CountdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UnlockExportDialog fragment;

    public CountdownCoroutine(UnlockExportDialog unlockExportDialog, Continuation continuation) {
        super(2, continuation);
        this.fragment = unlockExportDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CountdownCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh instance bound to the same dialog, and its body finishes without
        // suspending, so this always returns Unit.
        CountdownCoroutine coroutine = (CountdownCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        UnlockExportDialog unlockExportDialog = this.fragment;
        // The test is an exact match, so the unlock runs only on a tick where the previous update
        // left countdown at 7.
        if (unlockExportDialog.countdown == 7) {
            unlockExportDialog.notifyRewardUnlock();
        } else {
            // Whole seconds elapsed since the start time; the label shows the seconds left.
            unlockExportDialog.countdown = (int) ((System.currentTimeMillis() - ((Number) unlockExportDialog.lazyDelegate.getValue()).longValue()) / 1000.0f);
            // For example, 3,400 ms elapsed gives 3.4, truncated to 3, and the label then shows 8
            // - 3 = 5.
            UnlockExportDialog unlockExportDialog2 = this.fragment;
            ((UnlockExportBinding) unlockExportDialog2.getBinding()).tvCountDown.setText(unlockExportDialog2.getString(R.string.ad_is_start_in, String.valueOf(8 - unlockExportDialog2.countdown)));
        }
        return Unit.INSTANCE;
    }
}
