/*
 * Keeps a single default instance, made and registered through zzih.zzG when the class loads and
 * returned by zza(); zzac is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzad extends zzih implements zzjl {
    private int zzd;
    private zzca zze;
    private zzhr zzf;

    private static final zzad zzb;

    static {
        zzad defaultInstance = new zzad();
        zzb = defaultInstance;
        zzih.zzG(zzad.class, defaultInstance);
    }

    private zzad() {
    }

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Codes are shifted down by one: 1 yields byte 1, 3 zzD over a three-entry array, 4 a new
        // instance, 5 a new zzac, 6 the default; other codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(zzb, "", new Object[]{"", "", ""});

            case 3:
                return new zzad();

            case 4:
                return new zzac(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzad zza() {
        return zzb;
    }
}
