/*
 * Coroutine body that writes a folder's item count into the owner's duration text view, formatted
 * through the files_count string resource. create copies owner and dir into a new instance tied to
 * the given continuation, and invoke builds that instance and runs invokeSuspend right away. It
 * never suspends: it rethrows a failed result, sets the text and returns Unit.
 */
package app.ui.adapter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.binding.FolderItemBinding;

import com.voicechanger.audioeffect.editor.funnyvoice.R;
import com.torvozo.videovoicechanger.valsavia.ui.model.Dir;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilesCountCoroutine extends SuspendLambda implements Function2 {
    public final Dir dir;
    public final CutPositionListener owner;

    public FilesCountCoroutine(CutPositionListener cutPositionListener, Dir dir, Continuation2 continuation2) {
        super(2, continuation2);
        this.owner = cutPositionListener;
        this.dir = dir;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        return new FilesCountCoroutine(this.owner, this.dir, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilesCountCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception held by a failed result before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        ((FolderItemBinding) this.owner.binding).tvDuration.setText(((FolderItemBinding) this.owner.binding).rootView.getContext().getString(R.string.files_count, String.valueOf(this.dir.itemCount)));
        return Unit.INSTANCE;
    }
}
