/*
 * Completes the task with result?.zza() when the status succeeds and with an ApiException
 * otherwise. A null result gives a null value.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

class zzeh(private val source: TaskCompletionSource<Any?>) :
    zzey() {

    override fun zzb(status: Status, result: zzfm?) {
        TaskUtil.setResultOrApiException(status, result?.zza(), source)
    }
}
