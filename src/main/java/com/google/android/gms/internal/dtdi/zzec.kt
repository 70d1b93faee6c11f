/*
 * Remote call that passes the channel name, the ChannelInfo, the zzr-wrapped IBinder, a zzef
 * callback for the task and the nullable string zzc through a zzdh builder to the service's zzc
 * method.
 */
package com.google.android.gms.internal.dtdi

import android.os.IBinder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.dtdi.core.ChannelInfo
import com.google.android.gms.tasks.TaskCompletionSource

class zzec(@JvmField val zza: ChannelInfo, @JvmField val zzb: IBinder, @JvmField val zzc: String?) :
    RemoteCall<zzeu, Void> {

    override fun accept(connectedClient: zzeu, taskCompletionSource: TaskCompletionSource<Void>) {
        zzet.zza_2
        val callback = zzef(taskCompletionSource)
        val service: zzfd = connectedClient.service as zzfd
        val builder = zzdh()
        builder.zzb(zza.channelName)

        builder.zza(zza)
        builder.zze(com.google.android.gms.dtdi.core.zzr(zzb))
        builder.zzd(callback)
        // A null zzc is passed through unchanged.
        builder.zzc(zzc)
        service.zzc(builder.zzf())
    }
}
