/*
 * Wrapper seeded with zzbx's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbw extends zzid implements zzjl {
    private zzbw() {
        super(null);
        throw null;
    }

    public zzbw(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbx.zza());
    }
}
