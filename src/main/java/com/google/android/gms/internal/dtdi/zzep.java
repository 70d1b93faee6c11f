/*
 * Implements a ListenerHolder notifier that passes a stored availability flag to the listener's
 * onDeviceAvailabilityChanged.
 */
package com.google.android.gms.internal.dtdi;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.dtdi.core.DeviceAvailabilityListener;

public final class zzep implements ListenerHolder.Notifier {
    final boolean zza;

    public zzep(boolean available) {
        this.zza = available;
    }

    /**
     * The listener must be a DeviceAvailabilityListener, or the cast throws.
     */
    @Override
    public final void notifyListener(Object obj) {
        ((DeviceAvailabilityListener) obj).onDeviceAvailabilityChanged(this.zza);
    }

    /**
     * A failed delivery is silently ignored.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
