/*
 * Implements the calling side of IDeviceAvailabilityListener: a zzfc built on a remote binder.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.RemoteException;

public final class zzfa extends zzde implements zzfc {
    public zzfa(IBinder iBinder) {
        // zzde receives the binder and the descriptor for this interface.
        super(iBinder, "com.google.android.gms.dtdi.core.internal.IDeviceAvailabilityListener");
    }

    // Not supported on this proxy; always throws.
    @Override
    public final void zzb(boolean available) throws RemoteException {
        throw null;
    }
}
