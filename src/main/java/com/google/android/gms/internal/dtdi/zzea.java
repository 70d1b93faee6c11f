/*
 * Implements a RemoteCall that sends the service a zzev whose only content is a callback binder.
 * The callback wraps the caller's TaskCompletionSource.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzea implements RemoteCall {
    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        zzeu gmsClient = (zzeu) client;
        IInterface availabilityCallback = new zzei((TaskCompletionSource) source);
        zzfd service = (zzfd) gmsClient.getService();
        // zzev carries only the callback, passed as its binder.
        zzev params = new zzev(availabilityCallback.asBinder());
        service.zzf(params);
    }
}
