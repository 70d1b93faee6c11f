/*
 * Wrapper seeded with zzbf's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbe extends zzid implements zzjl {
    private zzbe() {
        super(null);
        throw null;
    }

    public zzbe(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbf.zza());
    }
}
