/*
 * Forwards each Boolean from the service to the listener holder, wrapped in a zzep.
 */
package com.google.android.gms.internal.dtdi

import com.google.android.gms.common.api.internal.ListenerHolder

class zzeq(private val listenerHolder: ListenerHolder<Any>?) :
    zzfb() {

    override fun zzb(value: Boolean) {
        zzet.zza_2
        listenerHolder!!.notifyListener(zzep(value))
    }
}
