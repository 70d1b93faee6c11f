/*
 * Wrapper seeded with zzbh's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbg extends zzid implements zzjl {
    private zzbg() {
        super(null);
        throw null;
    }

    public zzbg(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbh.zza());
    }
}
