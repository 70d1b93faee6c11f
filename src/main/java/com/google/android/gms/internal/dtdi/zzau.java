/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzav's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzau extends zzid implements zzjl {
    private zzau() {
        super(null);
        throw null;
    }

    public zzau(zzcz marker) {
        super(zzav.zza());
    }
}
