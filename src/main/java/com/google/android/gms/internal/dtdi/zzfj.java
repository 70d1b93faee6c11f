/*
 * Client-side proxy that wraps a remote IBinder under the IOnPayloadReceivedCallback descriptor,
 * so it can stand in for zzfl when no local implementation is found, as zzfs's constructor does.
 */
package com.google.android.gms.internal.dtdi;

import android.os.IBinder;
import android.os.RemoteException;

/**
* Client proxy for the payload-received callback.
*/
public final class zzfj extends zzde implements zzfl {

  /**
  * Constructs a zzfj object.
  */
  public zzfj(IBinder binder) {
    super(binder, "com.google.android.gms.dtdi.core.internal.IOnPayloadReceivedCallback");
  }

  @Override
  public final void zzc(String channelId, IBinder senderInfo, byte[] payloadBytes) throws RemoteException {
    throw null;
  }

  @Override
  public final void zzb(String channelId) throws RemoteException {
    throw null;
  }
}
