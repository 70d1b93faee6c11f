/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzat's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzas extends zzid implements zzjl {
    private zzas() {
        super(null);
        throw null;
    }

    public zzas(zzcz marker) {
        super(zzat.zza());
    }
}
