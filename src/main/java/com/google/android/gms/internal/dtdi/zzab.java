/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzak's default instance;
 * zzak.zze creates it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzab extends zzid implements zzjl {
    private zzab() {
        super(null);
        throw null;
    }

    public zzab(zzcz marker) {
        super(zzak.zza());
    }
}
