/*
 * Wrapper seeded with zzbb's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzba extends zzid implements zzjl {
    private zzba() {
        super(null);
        throw null;
    }

    public zzba(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbb.zza());
    }
}
