/*
 * Implements a RemoteCall that, once the client is connected, sends a request built from a device
 * filter list, an int, an AnalyticsInfo and a listener holder to the service. accept wraps the
 * listener holder in a zzeq and the TaskCompletionSource in a zzer, fills a zzfy builder with
 * these values and passes the built result to the service's zzj.
 */
package com.google.android.gms.internal.dtdi;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.dtdi.core.AnalyticsInfo;
import com.google.android.gms.dtdi.core.DeviceFilter;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class zzdw implements RemoteCall {
    public final AnalyticsInfo zzc;
    /**
     * Raw List, converted to a DeviceFilter array on each call; it may be null.
     */
    public final List zza;
    /**
     * Listener holder, wrapped in a new zzeq on each accept.
     */
    public final ListenerHolder zzd;
    public final int zzb;

    public zzdw(List list, int i, AnalyticsInfo analyticsInfo, ListenerHolder listenerHolder) {
        this.zza = list;
        this.zzb = i;
        this.zzc = analyticsInfo;
        this.zzd = listenerHolder;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        DeviceFilter[] filterArray;
        // The first argument is the connected zzeu client, and getService supplies the zzfd
        // interface that receives the request.
        zzeu gmsClient = (zzeu) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        zzeq listenerCallback = new zzeq(this.zzd);
        // The zzer wrapper holds the caller's TaskCompletionSource.
        zzer resultCallback = new zzer(taskCompletionSource);
        zzfd service = (zzfd) gmsClient.getService();
        List list = this.zza;
        zzfy builder = new zzfy();
        DeviceFilter[] filters = null;
        if (list != null) {
            // Passing a zero-length array lets toArray allocate one of the right size, e.g. three
            // filters give a DeviceFilter[3].
            filterArray = (DeviceFilter[]) list.toArray(new DeviceFilter[0]);
        } else {
            filterArray = null;
        }
        AnalyticsInfo analyticsInfo = this.zzc;
        int i = this.zzb;
        if (filterArray != null) {
            filters = filterArray;
        }
        // A null list reaches the builder as a null filter array.
        builder.zzc(filters);
        builder.zzb(listenerCallback);
        builder.zza(i);
        builder.zzd(analyticsInfo);
        builder.zze(resultCallback);
        service.zzj(builder.zzf());
    }
}
