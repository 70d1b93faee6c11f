/*
 * Carries a single zzfg callback across a Binder call as a SafeParcelable with one field. The
 * annotated constructor turns the received binder into a zzfg, using the in-process object when
 * one answers the descriptor and a zzfe proxy otherwise. writeToParcel sends the callback back out
 * as its binder, and equals and hashCode use that one field.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GetApiAvailabilityParamsCreator")
@SafeParcelable.Reserved({1000})
public final class zzev extends AbstractSafeParcelable {

  public static final Parcelable.Creator<zzev> CREATOR = new zzew();

  // Held as a zzfg but parcelled as an IBinder under id 1.
  @Field(getter = "getCallbackAsBinder", id = 1, type = "android.os.IBinder")
  private zzfg zza;

  // Leaves zza null; writeToParcel would then fail on asBinder.
  private zzev() {}

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof zzev) {
      return Objects.equal(this.zza, ((zzev) other).zza);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(zza);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int mask) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    // The callback must be set, since asBinder is called on it directly.
    SafeParcelWriter.writeIBinder(parcel, 1, zza.asBinder(), false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  // The creator passes the binder it reads under id 1 to this constructor.
  @Constructor
  public zzev(@Param(id = 1) IBinder callback) {
    zzfg proxy;
    // A null binder leaves the callback null.
    if (callback == null) {
      proxy = null;
    } else {
      IInterface findInterface =
          callback.queryLocalInterface("com.google.android.gms.dtdi.core.internal.IGetApiAvailabilityCallback");
      // A same-process object matching the descriptor is used directly; any other binder gets a
      // zzfe proxy.
      if (findInterface instanceof zzfg) {
        proxy = (zzfg) findInterface;
      } else {
        proxy = new zzfe(callback);
      }
    }
    this.zza = proxy;
  }
}
