/*
 * Receives incoming calls under the IDeviceAvailabilityListener descriptor and turns code 1 into a
 * single boolean passed to the abstract zzb; any other code returns false as unhandled.
 */
package com.google.android.gms.internal.dtdi;

import android.os.Parcel;
import android.os.RemoteException;

/** Server interface for a device availability listener. */
public abstract class zzfb extends zzdf
    implements zzfc {

  /** Constructs a zzfb object. */
  public zzfb() {
    super("com.google.android.gms.dtdi.core.internal.IDeviceAvailabilityListener");
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code == 1) {
      boolean availabilityChanged;
      int unused = zzdg.zza;
      // Any nonzero int reads as true, so only 0 maps to false.
      availabilityChanged = data.readInt() != 0;
      zzdg.zzb(data);
      zzb(availabilityChanged);
      return true;
    }
    return false;
  }
}
