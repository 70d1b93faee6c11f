package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.dtdi.core.ApiAvailability
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Completes an ApiAvailability task without ever failing it for a missing result or status code
 * 16.
 */
class zzei(private val source: TaskCompletionSource<ApiAvailability>) :
    zzff() {

    override fun zzb(status: Status, result: ApiAvailability?) {
        // A canceled call or a missing result is reported as "not available" instead of an error.
        if (result != null && status.getStatusCode() != 16) {
            TaskUtil.setResultOrApiException(status, result, source)
        } else {
            // Reports success with ApiAvailability(false).
            TaskUtil.setResultOrApiException(Status.RESULT_SUCCESS, ApiAvailability(false), source)
        }
    }
}
