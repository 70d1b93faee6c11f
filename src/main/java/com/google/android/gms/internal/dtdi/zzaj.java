/*
 * Keeps one default instance, created and registered with zzih.zzG in the static block and
 * returned by zza(); zzai is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzaj extends zzih implements zzjl {
    private int zzd;
    private zzca zze;
    private int zzf;
    private long zzg;
    private zzhr zzh;

    private static final zzaj zzb;

    static {
        zzaj defaultInstance = new zzaj();
        zzb = defaultInstance;
        zzih.zzG(zzaj.class, defaultInstance);
    }

    private zzaj() {
    }

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Dispatch is on method minus one: 1 gives byte 1, 3 zzD over six entries with zzt.zza
        // fourth, 4 a new instance, 5 a new zzai, 6 the default; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(
                        zzb,
                        "",
                        new Object[]{"", "", "", zzt.zza, "", ""});

            case 3:
                return new zzaj();

            case 4:
                return new zzai(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzaj zza() {
        return zzb;
    }
}
