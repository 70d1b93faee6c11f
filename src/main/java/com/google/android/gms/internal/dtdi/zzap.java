/*
 * Keeps one default instance, created and registered with zzih.zzG when the class loads and
 * returned by zza(); zzao is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzap extends zzih implements zzjl {
    private int zzd;
    private zzca zze;
    private int zzf;
    private int zzg;
    private zzhr zzh;
    private zzhr zzi_2;
    private int zzj_2;
    private int zzl;
    private int zzm;
    private zzil zzk_2;

    private static final zzap zzb;

    static {
        zzap defaultInstance = new zzap();
        zzb = defaultInstance;
        zzih.zzG(zzap.class, defaultInstance);
    }

    private zzap() {
        // zzk_2 is the only field the constructor sets, filled from zzih.zzA() for every instance,
        // the default one included.
        this.zzk_2 = zzih.zzA();
    }

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Method 1 gives byte 1, 3 zzD over fourteen entries that include zzk.zza twice, zzj.zza
        // and zzi.zza, 4 a new instance, 5 a new zzao, 6 the default; other codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(
                        zzb,
                        "",
                        new Object[]{"", "", "", "", "", "", "", zzk.zza, "", zzk.zza,
                                "", zzj.zza, "", zzi.zza});

            case 3:
                return new zzap();

            case 4:
                return new zzao(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzap zza() {
        return zzb;
    }
}
