/*
 * Wrapper seeded with zzby's default instance; its zzcz argument is ignored.
 */
package com.google.android.gms.internal.dtdi;

public final class zzaz extends zzid implements zzjl {
    private zzaz() {
        super(null);
        throw null;
    }

    public zzaz(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzby.zza());
    }
}
