/*
 * Connects to the remote service through GmsClient. The base class binds using the start action
 * and descriptor returned here, then gives the binder to createServiceInterface, whose result
 * later calls go through.
 */
package com.google.android.gms.internal.dtdi

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.GmsClient

internal class zzeu(
  context: Context,
  looper: Looper,
  clientSettings: ClientSettings,
  connectionCallbacks: ConnectionCallbacks,
  connectionFailedListener: OnConnectionFailedListener,
) : GmsClient<IInterface?>(
  context,
  looper,
  /* serviceId= */ 312,
  clientSettings,
  connectionCallbacks,
  connectionFailedListener,
) {
  public override fun createServiceInterface(binder: IBinder): IInterface {
    // When the binder is in the same process, this lookup already returns a zzfd that is reused;
    // otherwise the raw binder is wrapped in a new zzfd. The descriptor string must stay equal to
    // the one getServiceDescriptor returns.
    val iInterface: IInterface? = binder.queryLocalInterface("com.google.android.gms.dtdi.core.internal.IDtdiService")
    return if (iInterface is zzfd) iInterface else zzfd(binder)
  }

  public override fun getApiFeatures(): Array<Feature> {
    return com.google.android.gms.dtdi.zza.zzc
  }

  public override fun getMinApkVersion(): Int {
    return 17895000
  }

  public override fun getServiceDescriptor(): String {
    return "com.google.android.gms.dtdi.core.internal.IDtdiService"
  }

  public override fun getStartServiceAction(): String? {
    return "com.google.android.gms.dtdi.services.START"
  }

  public override fun getUseDynamicLookup(): Boolean {
    return true
  }

  public override fun usesClientTelemetry(): Boolean {
    return true
  }
}
