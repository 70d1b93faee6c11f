/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzaf's default instance.
 */
package com.google.android.gms.internal.dtdi;

public final class zzae extends zzid implements zzjl {
    private zzae() {
        super(null);
        throw null;
    }

    public zzae(zzcz marker) {
        super(zzaf.zza());
    }
}
