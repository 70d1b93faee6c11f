/*
 * Remote call that sends a byte payload on a channel. The channel name, the ChannelInfo, the
 * zzr-wrapped IBinder, the bytes and a zzeo callback bound to the task go through a zzfu builder
 * to the service's zzi method.
 */
package com.google.android.gms.internal.dtdi

import android.os.IBinder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.dtdi.core.ChannelInfo
import com.google.android.gms.tasks.TaskCompletionSource

class zzeb(@JvmField val zza: ChannelInfo, @JvmField val zzb: IBinder, @JvmField val zzc: ByteArray) :
    RemoteCall<zzeu, Void> {

    override fun accept(connectedClient: zzeu, taskCompletionSource: TaskCompletionSource<Void>) {
        zzet.zza_2
        val callback = zzeo(taskCompletionSource)
        val service: zzfd = connectedClient.service as zzfd
        val builder = zzfu()
        builder.zzb(zza.channelName)

        builder.zza(zza)
        builder.zze(com.google.android.gms.dtdi.core.zzr(zzb))
        builder.zzc(zzc)
        builder.zzd(callback)
        service.zzi(builder.zzf())
    }
}
