/*
 * Runs as a coroutine body that deletes a content Uri through the ContentResolver of the storage
 * manager's context. It reports TRUE when the call returns normally. It reports FALSE after
 * printing the stack trace when the call throws.
 */
package app.audio;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteUriTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorageManager storage;
    public final Uri uri;

    public DeleteUriTask(StorageManager storage, Uri uri, Continuation completion) {
        super(2, completion);
        this.storage = storage;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch reuses the same storage and uri with a new continuation.
        return new DeleteUriTask(storage, uri, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteUriTask)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            // The deleted-row count is discarded, so a Uri that matches no rows still yields TRUE.
            storage.getContext().getContentResolver().delete(uri, null, null);
            return Boolean.TRUE;
        } catch (Exception e) {
            // The failure is only printed and surfaces to the caller as FALSE.
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
