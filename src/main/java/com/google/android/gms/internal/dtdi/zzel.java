/*
 * Implements a ListenerHolder notifier that passes a stored string to the listener's
 * onConnectionClosed.
 */
package com.google.android.gms.internal.dtdi;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.dtdi.core.OnPayloadReceivedCallback;

public final class zzel implements ListenerHolder.Notifier {
    final String zza;

    public zzel(String str) {
        this.zza = str;
    }

    /**
     * The ListenerHolder supplies the listener, so it must be an OnPayloadReceivedCallback.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((OnPayloadReceivedCallback) obj).onConnectionClosed(this.zza);
    }

    /**
     * Failed deliveries are dropped without further action.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
