/*
 * Status callback that completes a Void task. A successful status sets the result, and any other
 * status sets an ApiException built from it.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

class zzer(private val source: TaskCompletionSource<Void>) : IStatusCallback.Stub() {

    override fun onResult(status: Status) {
        TaskUtil.setResultOrApiException(status, source)
    }
}
