/*
 * Wrapper seeded with zzbv's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbu extends zzid implements zzjl {
    private zzbu() {
        super(null);
        throw null;
    }

    public zzbu(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbv.zza());
    }
}
