/*
 * Remote call that wraps the stored IBinder in a zzr and sends it through a zzdl builder to the
 * service's zzd method. A zzeg callback made from the task travels with it, so zzeg completes the
 * task.
 */
package com.google.android.gms.internal.dtdi

import android.os.IBinder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource

class zzdu(@JvmField val zza: IBinder) : RemoteCall<zzeu, Void> {

    override fun accept(connectedClient: zzeu, taskCompletionSource: TaskCompletionSource<Void>) {
        zzet.zza_2
        val callback = zzeg(taskCompletionSource)
        val service: zzfd = connectedClient.service as zzfd
        val builder = zzdl()

        builder.zzb(com.google.android.gms.dtdi.core.zzr(zza))
        builder.zza(callback)
        service.zzd(builder.zzc())
    }
}
