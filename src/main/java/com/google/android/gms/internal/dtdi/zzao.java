/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzap's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzao extends zzid implements zzjl {
    private zzao() {
        super(null);
        throw null;
    }

    public zzao(zzcz marker) {
        super(zzap.zza());
    }
}
