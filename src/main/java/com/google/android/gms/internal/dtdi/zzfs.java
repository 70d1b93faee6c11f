/*
 * Safe-parcelable parameters for registering a payload receiver: a token zzr, a zzfl callback, a
 * status callback, a channel name and a ChannelInfo, written as fields 1 to 5. The annotated
 * constructor rebuilds an instance from a parcel and turns raw binders back into typed callbacks.
 * The marker constructor and the static setters let a builder fill an empty instance field by
 * field. Equality and hash code cover all five fields.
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
import com.google.android.gms.dtdi.core.ChannelInfo;

/** Params class for registering payload receivers. */
@SafeParcelable.Class(creator = "RegisterPayloadReceiverParamsCreator")
@SafeParcelable.Reserved(1000)
public final class zzfs extends AbstractSafeParcelable {

  public static final Parcelable.Creator<zzfs> CREATOR = new zzft();

  @SafeParcelable.Field(getter = "getTokenWrapper", id = 1)
  private com.google.android.gms.dtdi.core.zzr zza;

  /**
   * Stored typed but written through asBinder, so the receiver gets a live callback object instead
   * of copied data.
   */
  @SafeParcelable.Field(getter = "getCallbackAsBinder", id = 2, type = "android.os.IBinder")
  private zzfl zzb;

  @SafeParcelable.Field(getter = "getStatusCallbackAsBinder", id = 3, type = "android.os.IBinder")
  private IStatusCallback zzc;

  @SafeParcelable.Field(getter = "getChannelName", id = 4)
  private String zzd;

  @SafeParcelable.Field(getter = "getChannelInfo", id = 5)
  private ChannelInfo zze;

  private zzfs() {
    throw null;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof zzfs) {
      zzfs other = (zzfs) obj;
      return Objects.equal(zza, other.zza)
          && Objects.equal(zzb, other.zzb)
          && Objects.equal(zzc, other.zzc)
          && Objects.equal(zzd, other.zzd)
          && Objects.equal(zze, other.zze);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(zza, zzb, zzc, zzd, zze);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeParcelable(out, 1, zza, flags, false);
    // writeToParcel calls asBinder on both zzb and zzc, so both callbacks must be set before an
    // instance is written.
    SafeParcelWriter.writeIBinder(out, 2, zzb.asBinder(), false);
    SafeParcelWriter.writeIBinder(out, 3, zzc.asBinder(), false);
    SafeParcelWriter.writeString(out, 4, zzd, false);
    SafeParcelWriter.writeParcelable(out, 5, zze, flags, false);
    SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
  }

  @SafeParcelable.Constructor
  public zzfs(
      @SafeParcelable.Param(id = 1) com.google.android.gms.dtdi.core.zzr tokenWrapper,
      @SafeParcelable.Param(id = 2) IBinder callback,
      @SafeParcelable.Param(id = 3) IBinder statusCallback,
      @SafeParcelable.Param(id = 4) String channelName,
      @SafeParcelable.Param(id = 5) ChannelInfo channelInfo) {
    super();
    zzfl callbackDowncast;
    // A null binder stays null instead of being wrapped.
    if (callback == null) {
      callbackDowncast = null;
    } else {
      // queryLocalInterface returns the local object when the binder lives in this process, so the
      // real zzfl is reused directly; otherwise zzfj wraps the remote binder as a proxy.
      IInterface queryLocalInterface = callback.queryLocalInterface("com.google.android.gms.dtdi.core.internal.IOnPayloadReceivedCallback");
      if (queryLocalInterface instanceof zzfl) {
        callbackDowncast = (zzfl) queryLocalInterface;
      } else {
        callbackDowncast = new zzfj(callback);
      }
    }
    // asInterface likewise reuses a local IStatusCallback or builds a proxy, and yields null for a
    // null binder.
    IStatusCallback statusCallbackDowncast = IStatusCallback.Stub.asInterface(statusCallback);
    this.zza = tokenWrapper;
    this.zzb = callbackDowncast;
    this.zzc = statusCallbackDowncast;
    this.zzd = channelName;
    this.zze = channelInfo;
  }

  /**
   * Leaves every field unset for the static setters below to fill in; the zzfr argument is not
   * read.
   */
  public zzfs(zzfr marker) {}

  /**
   * These setters assign fields directly with no null checks, and a later call overwrites the
   * earlier value.
   */
  public static void zza(zzfs params, zzfl callback) {
    params.zzb = callback;
  }

  public static void zzb(zzfs params, ChannelInfo channelInfo) {
    params.zze = channelInfo;
  }

  public static void zzc(zzfs params, String channelName) {
    params.zzd = channelName;
  }

  public static void zzd(zzfs params, IStatusCallback statusCallback) {
    params.zzc = statusCallback;
  }

  public static void zze(zzfs params, com.google.android.gms.dtdi.core.zzr tokenWrapper) {
    params.zza = tokenWrapper;
  }
}
