/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzad's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzac extends zzid implements zzjl {
    private zzac() {
        super(null);
        throw null;
    }

    public zzac(zzcz marker) {
        super(zzad.zza());
    }
}
