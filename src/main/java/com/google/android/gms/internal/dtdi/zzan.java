/*
 * Its public constructor ignores the zzcz argument and starts zzid from zzaw.zza().
 */
package com.google.android.gms.internal.dtdi;

public final class zzan extends zzid implements zzjl {
    private zzan() {
        super(null);
        throw null;
    }

    public zzan(zzcz marker) {
        super(zzaw.zza());
    }
}
