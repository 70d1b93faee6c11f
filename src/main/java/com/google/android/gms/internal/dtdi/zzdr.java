/*
 * Carries six values across a Binder call as a SafeParcelable: a zzgg value, a long, an optional
 * zzez callback, a WakeUpRequest, an optional AnalyticsInfo and an int. An instance is either
 * created empty through the zzdq constructor and filled by the static setters, or rebuilt from a
 * parcel through the annotated constructor. That constructor turns the incoming binder into a
 * zzez, using the in-process object when one answers the descriptor and a zzex proxy otherwise.
 * writeToParcel writes ids 1 to 6, and equals and hashCode cover all six fields.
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
import com.google.android.gms.dtdi.core.AnalyticsInfo;
import com.google.android.gms.dtdi.core.WakeUpRequest;

@SafeParcelable.Class(creator = "CreateDevicePickerIntentParamsCreator")
@SafeParcelable.Reserved({1000})
public final class zzdr extends AbstractSafeParcelable {

  public static final Parcelable.Creator<zzdr> CREATOR = new zzds();

  @Field(getter = "getDiscoveryParams", id = 1)
  private zzgg zza;
  // A long; it is written with writeLong and, unset, stays 0.
  @Field(getter = "getTimeoutMillis", id = 2)
  private long zzb;
  // Nullable callback; it travels as an IBinder and is rebuilt into a zzez by the annotated
  // constructor.
  @Nullable @Field(getter = "getCallbackAsBinder", id = 3, type = "android.os.IBinder")
  private zzez zzc;
  @Field(getter = "getWakeUpRequest", id = 4)
  private WakeUpRequest zzd;
  @Nullable @Field(getter = "getParentAnalyticsInfo", id = 5)
  private AnalyticsInfo zze;
  // Plain int written under id 6; it defaults to 0 when never set.
  @Field(getter = "getDevicePickerTheme", id = 6)
  private int zzf;

  // Not meant to be called; always throws.
  private zzdr() {
    throw null;
  }

  // Every field keeps its default (null or 0) until the static setters below assign it.
  public zzdr(zzdq ignored) {}

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof zzdr) {
      zzdr obj = (zzdr) other;
      // Objects.equal boxes the long and int fields, so they compare by value.
      return Objects.equal(zza, obj.zza)
          && Objects.equal(zzb, obj.zzb)
          && Objects.equal(zzc, obj.zzc)
          && Objects.equal(zzd, obj.zzd)
          && Objects.equal(zze, obj.zze)
          && Objects.equal(zzf, obj.zzf);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(zza, zzb, zzc, zzd,
        zze, zzf);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int mask) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeParcelable(parcel, 1, zza, mask, false);
    SafeParcelWriter.writeLong(parcel, 2, zzb);
    // Unlike the callback in the other parameter classes, this one may be null: the binder stays
    // null and, with writeNull false, id 3 is omitted.
    IBinder callbackBinder = null;
    if (zzc != null) {
      callbackBinder = zzc.asBinder();
    }
    SafeParcelWriter.writeIBinder(parcel, 3, callbackBinder, false);
    SafeParcelWriter.writeParcelable(parcel, 4, zzd, mask, false);
    SafeParcelWriter.writeParcelable(parcel, 5, zze, mask, false);
    SafeParcelWriter.writeInt(parcel, 6, zzf);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }

  // Parameter ids 1 to 6 must match the @Field ids, because the creator passes each value it reads
  // under an id to that parameter.
  @Constructor
  public zzdr(
      @Param(id = 1) zzgg discoveryParams,
      @Param(id = 2) long timeoutMillis,
      @Nullable @Param(id = 3) IBinder binder,
      @Param(id = 4) WakeUpRequest wakeUpRequest,
      @Nullable @Param(id = 5) AnalyticsInfo parentAnalyticsInfo,
      @Param(id = 6) int theme) {
    zzez proxy;
    // No binder means no callback, and zzc stays null.
    if (binder == null) {
      proxy = null;
    } else {
      // queryLocalInterface returns the implementing object only when it lives in this process and
      // matches the descriptor.
      IInterface findInterface =
          binder.queryLocalInterface("com.google.android.gms.dtdi.core.internal.ICreateDevicePickerIntentCallback");
      if (findInterface instanceof zzez) {
        proxy = (zzez) findInterface;
      } else {
        // Otherwise a zzex proxy wraps the binder, so calls on it go out over Binder.
        proxy = new zzex(binder);
      }
    }
    this.zza = discoveryParams;
    this.zzb = timeoutMillis;
    this.zzc = proxy;
    this.zzd = wakeUpRequest;
    this.zze = parentAnalyticsInfo;
    this.zzf = theme;
  }

  // Static setters write private fields directly, e.g. zzb sets the int theme (id 6) and zze sets
  // the WakeUpRequest (id 4).
  public static void zza(zzdr params, zzez callback) {
    params.zzc = callback;
  }

  public static void zzb(zzdr params, int devicePickerTheme) {
    params.zzf = devicePickerTheme;
  }

  public static void zzc(zzdr params, zzgg discoveryParams) {
    params.zza = discoveryParams;
  }

  public static void zzd(zzdr params, AnalyticsInfo parentAnalyticsInfo) {
    params.zze = parentAnalyticsInfo;
  }

  public static void zze(zzdr params, WakeUpRequest wakeUpRequest) {
    params.zzd = wakeUpRequest;
  }
}
