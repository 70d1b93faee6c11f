/*
 * Wrapper seeded with zzbt's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbs extends zzid implements zzjl {
    private zzbs() {
        super(null);
        throw null;
    }

    public zzbs(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbt.zza());
    }
}
