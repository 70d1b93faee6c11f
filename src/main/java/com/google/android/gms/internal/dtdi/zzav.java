/*
 * Keeps one default instance, created and registered with zzih.zzG in the static block and
 * returned by zza(); zzau is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzav extends zzih implements zzjl {
    private int zzd;
    private zzca zze;
    private long zzf;
    private int zzg;

    private static final zzav zzb;

    static {
        zzav defaultInstance = new zzav();
        zzb = defaultInstance;
        zzih.zzG(zzav.class, defaultInstance);
    }

    private zzav() {}

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Dispatch is on method minus one: 1 gives byte 1, 3 zzD over four entries, 4 a new
        // instance, 5 a new zzau, 6 the default; anything else gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(
                        zzb,
                        "",
                        new Object[]{"", "", "", ""});

            case 3:
                return new zzav();

            case 4:
                return new zzau(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzav zza() {
        return zzb;
    }
}
