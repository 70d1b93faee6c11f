/*
 * Remote call that registers on a channel. It passes the channel name, the ChannelInfo, the
 * zzr-wrapped IBinder and two callbacks through a zzfq builder to the service's zzh method. zzen
 * forwards later channel events to the listener holder, while zzek is built from the task.
 */
package com.google.android.gms.internal.dtdi

import android.os.IBinder
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.dtdi.core.ChannelInfo
import com.google.android.gms.tasks.TaskCompletionSource

class zzdy(
    @JvmField val zza: ChannelInfo,
    @JvmField val zzb: IBinder,
    @JvmField val zzc: ListenerHolder<Any>?,
    @JvmField val zzd: zzet
) : RemoteCall<zzeu, Void> {

    override fun accept(connectedClient: zzeu, taskCompletionSource: TaskCompletionSource<Void>) {
        // zzen dereferences zzc with !! only when an event arrives, so a null holder fails then
        // rather than here.
        val callback: zzfk = zzen(zzc, zzd)
        val callbackThree = zzek(taskCompletionSource)
        val service: zzfd = connectedClient.service as zzfd
        val builder = zzfq()
        builder.zzc(zza.channelName)

        builder.zzb(zza)
        builder.zze(com.google.android.gms.dtdi.core.zzr(zzb))
        builder.zza(callback)
        builder.zzd(callbackThree)
        service.zzh(builder.zzf())
    }
}
