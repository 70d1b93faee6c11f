/*
 * Wrapper seeded with zzbd's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbc extends zzid implements zzjl {
    private zzbc() {
        super(null);
        throw null;
    }

    public zzbc(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbd.zza());
    }
}
