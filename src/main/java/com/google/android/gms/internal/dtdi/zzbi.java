/*
 * Wrapper seeded with zzbj's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbi extends zzid implements zzjl {
    private zzbi() {
        super(null);
        throw null;
    }

    public zzbi(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzbj.zza());
    }
}
