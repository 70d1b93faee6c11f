/*
 * Remote call that fills a zzdp builder with a zzeh callback, optional analytics info, the device
 * filters with a flag, a WakeUpRequest and an int, then hands the result to the service's zze
 * method. The task is completed later by zzeh, not by this method.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.dtdi.analytics.CorrelationData
import com.google.android.gms.dtdi.core.DeviceFilter
import com.google.android.gms.dtdi.core.WakeUpRequest
import com.google.android.gms.tasks.TaskCompletionSource

class zzdt(
    @JvmField val zza: List<DeviceFilter>,
    @JvmField val zzb: Boolean,
    @JvmField val zzc: WakeUpRequest,
    @JvmField val zzd: CorrelationData?,
    @JvmField val zze: Int,
) : RemoteCall<zzeu, Any?> {

    override fun accept(connectedClient: zzeu, taskCompletionSource: TaskCompletionSource<Any?>) {
        zzet.zza_2
        val statusCallback = zzeh(taskCompletionSource)
        // The cast throws ClassCastException if the client's service is not a zzfd.
        val service: zzfd = connectedClient.service as zzfd
        val builder = zzdp()
        builder.zza(statusCallback)

        // A null CorrelationData sends null analytics info rather than failing.
        builder.zzd(zzd?.analyticsInfo)
        // The filter list is copied into an array, and the third zzgg argument is the literal 0.
        builder.zzc(zzgg(zza.toTypedArray(), zzb, 0))
        builder.zze(zzc)
        builder.zzb(zze)
        service.zze(builder.zzf())
    }
}
