/*
 * Remote call that copies the list from zza.zza() into a new ArrayList and passes it to the
 * service's zzg method, together with the binder of a zzej callback. The task is completed later,
 * when zzej receives a status and a zzk result.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource

class zzdv(@JvmField val zza: com.google.android.gms.dtdi.core.zzm) :
    RemoteCall<zzeu, com.google.android.gms.dtdi.core.zzk> {

    override fun accept(
        connectedClient: zzeu,
        taskCompletionSource: TaskCompletionSource<com.google.android.gms.dtdi.core.zzk>
    ) {
        zzet.zza_2
        val callback = zzej(taskCompletionSource)
        val service: zzfd = connectedClient.service as zzfd
        service.zzg(
            zzfo(
                ArrayList(zza.zza()),
                callback.asBinder()
            )
        )
    }
}
