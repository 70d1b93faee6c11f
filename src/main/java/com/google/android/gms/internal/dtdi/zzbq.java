/*
 * Wrapper seeded with zzbr's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbq extends zzid implements zzjl {
    private zzbq() {
        super(null);
        throw null;
    }

    public zzbq(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbr.zza());
    }
}
