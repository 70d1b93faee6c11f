/*
 * Safe-parcelable parameters for sending a payload: a token zzr, the payload bytes, a status
 * callback, a channel name and a ChannelInfo, written as fields 1 to 5. An annotated constructor
 * serves reading from a parcel, while a marker constructor and static setters fill an instance
 * step by step. Equality compares the byte array by content.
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

import java.util.Arrays;

/** Params class for sending payloads. */
@SafeParcelable.Class(creator = "SendPayloadParamsCreator")
@SafeParcelable.Reserved(1000)
public final class zzfw extends AbstractSafeParcelable {

  public static final Parcelable.Creator<zzfw> CREATOR = new zzfx();

  @SafeParcelable.Field(getter = "getTokenWrapper", id = 1)
  private com.google.android.gms.dtdi.core.zzr zza;

  @SafeParcelable.Field(getter = "getPayloadBytes", id = 2)
  private byte[] zzb;

  @SafeParcelable.Field(getter = "getStatusCallbackAsBinder", id = 3, type = "android.os.IBinder")
  private IStatusCallback zzc;

  @SafeParcelable.Field(getter = "getChannelName", id = 4)
  private String zzd;

  @SafeParcelable.Field(getter = "getChannelInfo", id = 5)
  private ChannelInfo zze;

  private zzfw() {
    throw null;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof zzfw) {
      zzfw other = (zzfw) obj;
      // Arrays.equals compares the payload element by element, whereas Objects.equal on a byte[]
      // would only match the very same array instance.
      return Objects.equal(zza, other.zza)
          && Arrays.equals(zzb, other.zzb)
          && Objects.equal(zzc, other.zzc)
          && Objects.equal(zzd, other.zzd)
          && Objects.equal(zze, other.zze);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The array's content hash is passed in, so equal payloads held in separate arrays hash alike,
    // which keeps hashCode consistent with equals.
    return Objects.hashCode(zza, Arrays.hashCode(zzb), zzc, zzd, zze);
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeParcelable(out, 1, zza, flags, false);
    // With writeNull false, a null payload is simply left out of the parcel.
    SafeParcelWriter.writeByteArray(out, 2, zzb, false);
    // asBinder is called on zzc here, so a status callback must be set before writing.
    SafeParcelWriter.writeIBinder(out, 3, zzc.asBinder(), false);
    SafeParcelWriter.writeString(out, 4, zzd, false);
    SafeParcelWriter.writeParcelable(out, 5, zze, flags, false);
    SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
  }

  @SafeParcelable.Constructor
  public zzfw(
      @SafeParcelable.Param(id = 1) com.google.android.gms.dtdi.core.zzr tokenWrapper,
      @SafeParcelable.Param(id = 2) byte[] payloadBytes,
      @SafeParcelable.Param(id = 3) IBinder statusCallback,
      @SafeParcelable.Param(id = 4) String channelName,
      @SafeParcelable.Param(id = 5) ChannelInfo channelInfo) {
    super();
    // Turns the raw binder back into an IStatusCallback, reusing a local object when one exists in
    // this process and building a proxy otherwise.
    IStatusCallback statusCallbackDowncast = IStatusCallback.Stub.asInterface(statusCallback);
    this.zza = tokenWrapper;
    this.zzb = payloadBytes;
    this.zzc = statusCallbackDowncast;
    this.zzd = channelName;
    this.zze = channelInfo;
  }

  /**
   * Starts empty; the zzfv argument is not read.
   */
  public zzfw(zzfv marker) {}

  public static void zza(zzfw params, ChannelInfo channelInfo) {
    params.zze = channelInfo;
  }

  public static void zzb(zzfw params, String channelName) {
    params.zzd = channelName;
  }

  /**
   * The array is stored as given, not copied, so later changes by the caller show up in what gets
   * written.
   */
  public static void zzc(zzfw params, byte[] payloadBytes) {
    params.zzb = payloadBytes;
  }

  public static void zzd(zzfw params, IStatusCallback statusCallback) {
    params.zzc = statusCallback;
  }

  public static void zze(zzfw params, com.google.android.gms.dtdi.core.zzr tokenWrapper) {
    params.zza = tokenWrapper;
  }
}
