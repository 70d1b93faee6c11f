/*
 * Wrapper seeded with zzbl's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbk extends zzid implements zzjl {
    private zzbk() {
        super(null);
        throw null;
    }

    public zzbk(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbl.zza());
    }
}
