/*
 * Implements a ListenerHolder notifier that hands a string, a binder and a byte array to the
 * listener's onPayloadReceived.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.dtdi.core.OnPayloadReceivedCallback;

public final class zzem implements ListenerHolder.Notifier {
    final String zza;
    final IBinder zzb;
    /**
     * The byte array is stored and passed on as it is, without being copied.
     */
    final byte[] zzc;

    public zzem(String str, IBinder iBinder, byte[] bArr) {
        this.zza = str;
        this.zzb = iBinder;
        this.zzc = bArr;
    }

    /**
     * The cast requires the held listener to be an OnPayloadReceivedCallback.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((OnPayloadReceivedCallback) obj).onPayloadReceived(this.zza, this.zzb, this.zzc);
    }

    /**
     * Failed deliveries are ignored.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
