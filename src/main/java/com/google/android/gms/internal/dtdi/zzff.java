/*
 * Receiving side of IGetApiAvailabilityCallback. For code 1 it reads a Status and then an
 * ApiAvailability from the parcel and passes both to the abstract zzb; other codes return false.
 */
package com.google.android.gms.internal.dtdi;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.dtdi.core.ApiAvailability;

/**
* Callback interface for getApiAvailability.
*/
public abstract class zzff extends zzdf implements zzfg {

  /**
  * Constructs a zzff object.
  */
  public zzff() {
    super("com.google.android.gms.dtdi.core.internal.IGetApiAvailabilityCallback");
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        // Reads must follow the sender's write order, Status before ApiAvailability, or each
        // CREATOR would parse the other's bytes.
        Status status = (Status) zzdg.zza(data, Status.CREATOR);
        ApiAvailability apiAvailability = (ApiAvailability) zzdg.zza(data, ApiAvailability.CREATOR);
        zzdg.zzb(data);
        zzb(status, apiAvailability);
        return true;
    }
    return false;
  }
}
