/*
 * Wrapper seeded with zzbn's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbm extends zzid implements zzjl {
    private zzbm() {
        super(null);
        throw null;
    }

    public zzbm(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbn.zza());
    }
}
