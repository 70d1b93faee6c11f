/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzah's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzag extends zzid implements zzjl {
    private zzag() {
        super(null);
        throw null;
    }

    public zzag(zzcz marker) {
        super(zzah.zza());
    }
}
