/*
 * Completes the task with the zzk result when the status succeeds and with an ApiException
 * otherwise. zzdv sends this callback's binder to the service.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

class zzej(private val source: TaskCompletionSource<com.google.android.gms.dtdi.core.zzk>) :
    zzfh() {

    override fun zzb(status: Status, result: com.google.android.gms.dtdi.core.zzk?) {
        TaskUtil.setResultOrApiException(status, result, source)
    }
}
