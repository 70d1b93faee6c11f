/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzam's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzal extends zzid implements zzjl {
    private zzal() {
        super(null);
        throw null;
    }

    public zzal(zzcz marker) {
        super(zzam.zza());
    }
}
