/*
 * Carries a zzr value and a status callback across a Binder call as a SafeParcelable. An instance
 * is either created empty through the zzdm constructor and filled by the two static setters, or
 * rebuilt from a parcel through the annotated constructor. writeToParcel writes the two fields
 * under ids 1 and 2, and equals and hashCode use the same pair.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.dtdi.core.zzr;

@SafeParcelable.Class(creator = "CloseDeviceParamsCreator")
@SafeParcelable.Reserved({1000})
public final class zzdn extends AbstractSafeParcelable {

  public static final Parcelable.Creator<zzdn> CREATOR = new zzdo();

  @Field(getter = "getTokenWrapper", id = 1)
  private zzr zza;
  // Kept as an IStatusCallback in memory but crosses the parcel as a plain IBinder.
  @Field(getter = "getStatusCallbackAsBinder", id = 2, type = "android.os.IBinder")
  private IStatusCallback zzb;

  // Not meant to be called; always throws.
  private zzdn() {
    throw null;
  }

  // Both fields start null, and zza and zzb fill them before the object is written.
  public zzdn(zzdm ignored) {}

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof zzdn) {
      zzdn obj = (zzdn) other;
      // Null-tolerant comparison of both fields.
      return Objects.equal(zza, obj.zza)
          && Objects.equal(zzb, obj.zzb);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(zza, zzb);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int mask) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeParcelable(parcel, 1, zza, mask, false);
    // The callback must be set, since asBinder is invoked on it directly.
    SafeParcelWriter.writeIBinder(parcel, 2, zzb.asBinder(), false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  // Parameter ids 1 and 2 line up with the @Field ids, which lets the creator pass each value it
  // reads to the matching parameter.
  @Constructor
  public zzdn(
      @Param(id = 1) zzr tokenWrapper,
      @Param(id = 2) IBinder statusCallback) {
    // Wraps the received binder back into an IStatusCallback, local if same-process, otherwise a
    // proxy.
    this.zzb = IStatusCallback.Stub.asInterface(statusCallback);
    this.zza = tokenWrapper;
  }

  // Static setters: zza sets the callback (id 2) and zzb sets the zzr value (id 1).
  public static void zza(zzdn params, IStatusCallback statusCallback) {
    params.zzb = statusCallback;
  }

  public static void zzb(zzdn params, zzr tokenWrapper) {
    params.zza = tokenWrapper;
  }
}
