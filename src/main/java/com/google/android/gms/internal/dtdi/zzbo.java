/*
 * Wrapper seeded with zzbp's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbo extends zzid implements zzjl {
    private zzbo() {
        super(null);
        throw null;
    }

    public zzbo(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbp.zza());
    }
}
