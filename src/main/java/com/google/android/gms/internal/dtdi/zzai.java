/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzaj's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzai extends zzid implements zzjl {
    private zzai() {
        super(null);
        throw null;
    }

    public zzai(zzcz marker) {
        super(zzaj.zza());
    }
}
