/*
 * Client-side wrapper that binds an IBinder to the IDtdiService descriptor. Each method takes one
 * parameter object, writes it into a parcel from the inherited zza, and hands that parcel to zzl
 * with a fixed code. All methods share these three steps and differ only in parameter type and
 * code, so the code alone tells the receiving side which call arrived.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client interface for the DTDI service. */
public final class zzfd extends zzde implements IInterface {

  /** Constructs a zzfd object. */
  public zzfd(IBinder binder) {
    super(binder, "com.google.android.gms.dtdi.core.internal.IDtdiService");
  }

  /**
   * Code 5 carries a zzdj. The codes used here (5, 8, 2, 17, 7, 4, 3, 21, 22) are all distinct,
   * and a new method needs a number not already taken.
   */
  public final void zzc(zzdj params) throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(5, obtainParcel);
  }

  public final void zzd(zzdn params) throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(8, obtainParcel);
  }

  public final void zze(zzdr params)
      throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(2, obtainParcel);
  }

  public final void zzf(zzev params) throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(17, obtainParcel);
  }

  public final void zzg(zzfo params) throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(7, obtainParcel);
  }

  public final void zzh(zzfs params)
      throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(4, obtainParcel);
  }

  public final void zzi(zzfw params) throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(3, obtainParcel);
  }

  public final void zzj(zzga params)
      throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(21, obtainParcel);
  }

  public final void zzk(zzge params)
      throws RemoteException {
    Parcel obtainParcel = zza();
    zzdg.zzc(obtainParcel, params);
    zzl(22, obtainParcel);
  }
}
