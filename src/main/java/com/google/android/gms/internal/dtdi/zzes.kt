/*
 * Status callback that completes a Boolean task with true on success, or with an ApiException
 * built from the status otherwise. The trySet calls do nothing if the task is already complete.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.tasks.TaskCompletionSource

class zzes(private val source: TaskCompletionSource<Boolean>) : IStatusCallback.Stub() {

    override fun onResult(status: Status) {
        if (status.isSuccess) {
            source.trySetResult(true)
        } else {
            source.trySetException(ApiException(status))
        }
    }
}
