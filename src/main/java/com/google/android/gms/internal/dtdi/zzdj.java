/*
 * Carries five values across a Binder call as a SafeParcelable: a zzr value, a status callback,
 * two strings (the second nullable) and a ChannelInfo. An instance is either created empty through
 * the zzdi constructor and filled by the static setters, or rebuilt from a parcel through the
 * annotated constructor. writeToParcel emits the fields under ids 1 to 5 inside one object header,
 * and equals and hashCode cover the same five fields.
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
import com.google.android.gms.dtdi.core.ChannelInfo;
import com.google.android.gms.dtdi.core.zzr;

@SafeParcelable.Class(creator = "CloseConnectionParamsCreator")
@SafeParcelable.Reserved({1000})
public final class zzdj extends AbstractSafeParcelable {

  // Android looks up this static CREATOR field by name to turn a parcel back into an instance.
  public static final Parcelable.Creator<zzdj> CREATOR = new zzdk();

  @Field(getter = "getTokenWrapper", id = 1)
  private zzr zza;
  // Held as an IStatusCallback but written and read as a raw IBinder, so both ends only exchange
  // the binder.
  @Field(getter = "getStatusCallbackAsBinder", id = 2, type = "android.os.IBinder")
  private IStatusCallback zzb;
  @Field(getter = "getChannelName", id = 3)
  private String zzc;
  // With writeNull false, a null value here is left out of the parcel, and the reader keeps its
  // null default.
  @Nullable @Field(getter = "getCloseReason", id = 4)
  private String zzd;
  @Field(getter = "getChannelInfo", id = 5)
  private ChannelInfo zze;

  // Not meant to be called; always throws.
  private zzdj() {
    throw null;
  }

  // All fields start null; the static setters below fill them one by one, and they must set the
  // callback before writeToParcel runs.
  public zzdj(zzdi ignored) {}

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof zzdj) {
      zzdj obj = (zzdj) other;
      // Objects.equal tolerates nulls, so two instances whose unset fields are all null still
      // compare equal.
      return Objects.equal(zza, obj.zza)
          && Objects.equal(zzb, obj.zzb)
          && Objects.equal(zzc, obj.zzc)
          && Objects.equal(zzd, obj.zzd)
          && Objects.equal(zze, obj.zze);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(zza, zzb, zzc, zzd, zze);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int mask) {
    // beginObjectHeader returns the header position, and finishObjectHeader back-fills the object
    // size there once every field is written.
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeParcelable(parcel, 1, zza, mask, false);
    // asBinder is called without a null check, so the status callback must already be set here.
    SafeParcelWriter.writeIBinder(parcel, 2, zzb.asBinder(), false);
    SafeParcelWriter.writeString(parcel, 3, zzc, false);
    SafeParcelWriter.writeString(parcel, 4, zzd, false);
    SafeParcelWriter.writeParcelable(parcel, 5, zze, mask, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  // The @Param ids must match the @Field ids above, because the creator passes each value it reads
  // to the parameter with the same id.
  @Constructor
  public zzdj(
      @Param(id = 1) zzr tokenWrapper,
      @Param(id = 2) IBinder statusCallback,
      @Param(id = 3) String channelName,
      @Nullable @Param(id = 4) String closeReason,
      @Param(id = 5) ChannelInfo channelInfo) {
    // Stub.asInterface returns the local callback object when the binder lives in this process and
    // a proxy otherwise.
    this.zzb = IStatusCallback.Stub.asInterface(statusCallback);
    this.zza = tokenWrapper;
    this.zzc = channelName;
    this.zzd = closeReason;
    this.zze = channelInfo;
  }

  // Static setters write private fields directly; their letters do not match the fields they set,
  // e.g. zza sets zze (id 5) and zze sets zza (id 1).
  public static void zza(zzdj params, ChannelInfo channelInfo) {
    params.zze = channelInfo;
  }

  public static void zzb(zzdj params, String channelName) {
    params.zzc = channelName;
  }

  public static void zzc(zzdj params, String closeReason) {
    params.zzd = closeReason;
  }

  public static void zzd(zzdj params, IStatusCallback statusCallback) {
    params.zzb = statusCallback;
  }

  public static void zze(zzdj params, zzr tokenWrapper) {
    params.zza = tokenWrapper;
  }
}
