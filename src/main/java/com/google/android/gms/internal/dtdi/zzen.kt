/*
 * Receives channel events from the service and forwards them to the listener holder. zzb reports a
 * closed connection by name and then unregisters the listener under its key. zzc delivers channel
 * data along with its token and bytes. A null holder throws a NullPointerException when the first
 * event arrives.
 */
package com.google.android.gms.internal.dtdi

import android.os.IBinder
import com.google.android.gms.common.api.internal.ListenerHolder

class zzen(private val listenerHolder: ListenerHolder<Any>?, private val client: zzet) :
    zzfk() {

    override fun zzb(connectionName: String?) {
        zzet.zza_2
        listenerHolder!!.notifyListener(zzel(connectionName))
        // The channel is gone, so its listener registration is dropped as well.
        val listenerKey: ListenerHolder.ListenerKey<Any>? = listenerHolder.listenerKey
        if (listenerKey != null) {
            client.doUnregisterEventListener(listenerKey, 28303)
        }
    }

    override fun zzc(channelName: String, token: IBinder, bytes: ByteArray) {
        zzet.zza_2
        listenerHolder!!.notifyListener(zzem(channelName, token, bytes))
    }
}
