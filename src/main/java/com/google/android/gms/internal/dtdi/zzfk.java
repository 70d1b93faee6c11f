/*
 * Receiving side of IOnPayloadReceivedCallback, routing two codes. Code 1 carries a channel id, a
 * sender binder and payload bytes for zzc; code 2 carries only a channel id for zzb.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
* Server interface for receiving payloads.
*/
public abstract class zzfk extends zzdf implements zzfl {

  /**
  * Constructs a zzfk object.
  */
  public zzfk() {
    super("com.google.android.gms.dtdi.core.internal.IOnPayloadReceivedCallback");
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        String channelId = data.readString();
        IBinder senderInfo = data.readStrongBinder();
        // createByteArray returns null when the sender wrote a null array, so zzc may receive a
        // null payload.
        byte[] payloadBytes = data.createByteArray();
        zzdg.zzb(data);
        zzc(channelId, senderInfo, payloadBytes);
        return true;
      case 2:
        channelId = data.readString();
        zzdg.zzb(data);
        zzb(channelId);
        return true;
    }
    return false;
  }
}
