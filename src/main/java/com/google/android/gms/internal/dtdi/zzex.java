/*
 * Implements the calling side of ICreateDevicePickerIntentCallback: a zzez built on a remote
 * binder.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class zzex extends zzde implements zzez {
    /**
     * zzde receives the binder and the interface descriptor it uses to label outgoing calls.
     */
    public zzex(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dtdi.core.internal.ICreateDevicePickerIntentCallback");
    }

    // Not supported on this proxy; always throws.
    @Override
    public final void zzb(Status status, zzfm result) throws RemoteException {
        throw null;
    }
}
