/*
 * Receiving side of IGetPackageConfigurationCallback. Code 1 is decoded into a Status and a core
 * zzk, which are passed to the abstract zzb; any other code returns false.
 */
package com.google.android.gms.internal.dtdi;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
* Interface for getPackageConfiguration responses.
*/
public abstract class zzfh extends zzdf implements zzfi {

  /**
  * Constructs a zzfh object.
  */
  public zzfh() {
    super("com.google.android.gms.dtdi.core.internal.IGetPackageConfigurationCallback");
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        // Fields are read in the order the sender wrote them, Status before zzk; swapping the two
        // reads would feed the wrong bytes to each CREATOR.
        Status status = (Status)zzdg.zza(data, Status.CREATOR);
        com.google.android.gms.dtdi.core.zzk packageConfiguration = (com.google.android.gms.dtdi.core.zzk)zzdg.zza(data, com.google.android.gms.dtdi.core.zzk.CREATOR);
        zzdg.zzb(data);
        zzb(status, packageConfiguration);
        return true;
    }
    return false;
  }
}
