/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzar's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzaq extends zzid implements zzjl {
    private zzaq() {
        super(null);
        throw null;
    }

    public zzaq(zzcz marker) {
        super(zzar.zza());
    }
}
