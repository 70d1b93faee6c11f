/*
 * Implements a RemoteCall that, once the client is connected, sends an int and an AnalyticsInfo to
 * the service. accept wraps the TaskCompletionSource in a zzes, sets the three values on a zzgc
 * builder and passes the built result to the service's zzj-like zzk method.
 */
package com.google.android.gms.internal.dtdi;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dtdi.core.AnalyticsInfo;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzdx implements RemoteCall {
    public final int zza;
    public final AnalyticsInfo zzb;

    public zzdx(int i, AnalyticsInfo analyticsInfo) {
        this.zza = i;
        this.zzb = analyticsInfo;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        zzeu gmsClient = (zzeu) client;
        int unused = zzet.zza_2;
        // zzes holds the TaskCompletionSource passed in by the caller.
        zzes callback = new zzes((TaskCompletionSource) source);
        zzfd service = (zzfd) gmsClient.getService();
        int i = this.zza;
        AnalyticsInfo analyticsInfo = this.zzb;
        // The builder is filled with the int, the AnalyticsInfo and the callback before zzd builds
        // the request.
        zzgc builder = new zzgc();
        builder.zza(i);
        builder.zzb(analyticsInfo);
        builder.zzc(callback);
        service.zzk(builder.zzd());
    }
}
