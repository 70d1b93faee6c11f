/*
 * Implements a Binder status callback that completes a task from the Status it receives.
 */
package com.google.android.gms.internal.dtdi;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzef extends IStatusCallback.Stub {
    final TaskCompletionSource zza;

    public zzef(TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        // TaskUtil.setResultOrApiException sets a null result on success and fails the task with
        // an ApiException otherwise.
        TaskUtil.setResultOrApiException(status, this.zza);
    }
}
