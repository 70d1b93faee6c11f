/*
 * Safe-parcelable parameters for starting a device-availability scan: a DeviceFilter array, a zzfc
 * listener, an int client feature, a status callback and an optional AnalyticsInfo, as fields 1 to
 * 5. When read from a parcel, the annotated constructor turns the two binders back into typed
 * callbacks. When built locally, the marker constructor and the static setters fill fields one at
 * a time. Equality compares the filter array by content and the other fields by value.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.dtdi.core.AnalyticsInfo;
import com.google.android.gms.dtdi.core.DeviceFilter;

import java.util.Arrays;

/** Params class for DeviceFilter based device availabilities. */
@SafeParcelable.Class(creator = "StartScanningForDeviceAvailabilityParamsCreator")
@SafeParcelable.Reserved(1000)
public final class zzga extends AbstractSafeParcelable {

  public static final Parcelable.Creator<zzga> CREATOR = new zzgb();

  /**
   * Because this is an array, equals and hashCode compare filters through Arrays, element by
   * element and in order; the same filters in a different order are not equal.
   */
  @SafeParcelable.Field(getter = "getDeviceFilters", id = 1)
  private DeviceFilter[] zza;

  @SafeParcelable.Field(getter = "getDeviceAvailabilityListenerAsBinder", id = 2, type = "android.os.IBinder")
  private zzfc zzb;

  @SafeParcelable.Field(getter = "getClientFeature", id = 3)
  private int zzc;

  @SafeParcelable.Field(getter = "getStatusCallbackAsBinder", id = 4, type = "android.os.IBinder")
  private IStatusCallback zzd;

  @Nullable
  @SafeParcelable.Field(getter = "getParentAnalyticsInfo", id = 5)
  private AnalyticsInfo zze;

  private zzga() {
    throw null;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof zzga) {
      zzga other = (zzga) obj;
      // zzc is an int, so Objects.equal boxes both values and compares the resulting Integers by
      // value.
      return Arrays.equals(zza, other.zza)
          && Objects.equal(zzb, other.zzb)
          && Objects.equal(zzc, other.zzc)
          && Objects.equal(zzd, other.zzd)
          && Objects.equal(zze, other.zze);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(Arrays.hashCode(zza), zzb, zzc, zzd, zze);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
    // writeTypedArray writes each filter through its own writeToParcel; with writeNull false, a
    // null array is omitted.
    SafeParcelWriter.writeTypedArray(out, 1, zza, flags, false);
    // The listener and status callback both go through asBinder, so zzb and zzd must be set before
    // writing.
    SafeParcelWriter.writeIBinder(out, 2, zzb.asBinder(), false);
    SafeParcelWriter.writeInt(out, 3, zzc);
    SafeParcelWriter.writeIBinder(out, 4, zzd.asBinder(), false);
    SafeParcelWriter.writeParcelable(out, 5, zze, flags, false);
    SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
  }

  public zzga(zzfz marker) {}

  @SafeParcelable.Constructor
  public zzga(
      @SafeParcelable.Param(id = 1) DeviceFilter[] deviceFilters,
      @SafeParcelable.Param(id = 2) IBinder deviceAvailabilityListener,
      @SafeParcelable.Param(id = 3) int clientFeature,
      @SafeParcelable.Param(id = 4) IBinder statusCallback,
      @Nullable @SafeParcelable.Param(id = 5) AnalyticsInfo parentAnalyticsInfo) {
    super();
    zzfc deviceAvailabilityListenerDowncast;
    if (deviceAvailabilityListener == null) {
      deviceAvailabilityListenerDowncast = null;
    } else {
      // A listener living in this process is returned as-is by queryLocalInterface, a remote one
      // is wrapped in a zzfa proxy, and a null binder stays null.
      IInterface queryLocalInterface = deviceAvailabilityListener.queryLocalInterface("com.google.android.gms.dtdi.core.internal.IDeviceAvailabilityListener");
      if (queryLocalInterface instanceof zzfc) {
        deviceAvailabilityListenerDowncast = (zzfc) queryLocalInterface;
      } else {
        deviceAvailabilityListenerDowncast = new zzfa(deviceAvailabilityListener);
      }
    }
    // asInterface gives a local IStatusCallback or a proxy for the raw binder, and null when the
    // binder is null.
    IStatusCallback statusCallbackDowncast = IStatusCallback.Stub.asInterface(statusCallback);
    this.zza = deviceFilters;
    this.zzb = deviceAvailabilityListenerDowncast;
    this.zzc = clientFeature;
    this.zzd = statusCallbackDowncast;
    this.zze = parentAnalyticsInfo;
  }

  /**
   * These setters assign fields directly without checks; a clientFeature never set stays at the
   * int default of 0.
   */
  public static void zza(zzga params, int clientFeature) {
    params.zzc = clientFeature;
  }

  public static void zzb(zzga params, zzfc deviceAvailabilityListener) {
    params.zzb = deviceAvailabilityListener;
  }

  public static void zzc(zzga params, DeviceFilter[] deviceFilters) {
    params.zza = deviceFilters;
  }

  public static void zzd(zzga params, AnalyticsInfo parentAnalyticsInfo) {
    params.zze = parentAnalyticsInfo;
  }

  public static void zze(zzga params, IStatusCallback statusCallback) {
    params.zzd = statusCallback;
  }
}
