/*
 * Implements the receiving side of ICreateDevicePickerIntentCallback, unpacking transaction code 1
 * into a call to zzb.
 */
package com.google.android.gms.internal.dtdi;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class zzey extends zzdf implements zzez {
    public zzey() {
        super("com.google.android.gms.dtdi.core.internal.ICreateDevicePickerIntentCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 reads a Status and then a zzfm, in that order, matching the order they were
        // written.
        if (code == 1) {
            Status status = (Status) zzdg.zza(data, Status.CREATOR);
            zzfm result = (zzfm) zzdg.zza(data, zzfm.CREATOR);
            zzdg.zzb(data);
            zzb(status, result);
            return true;
        }
        // Any other code returns false, so it is left unhandled here.
        return false;
    }
}
