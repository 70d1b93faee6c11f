/*
 * Client-side proxy that binds a remote IBinder to the IGetApiAvailabilityCallback descriptor and
 * presents it as zzfg, whose zzb delivers a Status together with an ApiAvailability.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.dtdi.core.ApiAvailability;

/**
* Client proxy for the getApiAvailability callback.
*/
public final class zzfe extends zzde implements zzfg {

  /**
  * Constructs a zzfe object.
  */
  public zzfe(IBinder binder) {
    super(binder, "com.google.android.gms.dtdi.core.internal.IGetApiAvailabilityCallback");
  }

  @Override
  public final void zzb(Status status, ApiAvailability apiAvailability) throws RemoteException {
    throw null;
  }
}
