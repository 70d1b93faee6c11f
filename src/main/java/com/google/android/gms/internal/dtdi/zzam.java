/*
 * Keeps one default instance, made and registered with zzih.zzG in the static block and returned
 * by zza(); zzal is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzam extends zzih implements zzjl {
    private int zzd;
    private zzca zze;

    private static final zzam zzb;

    static {
        zzam defaultInstance = new zzam();
        zzb = defaultInstance;
        zzih.zzG(zzam.class, defaultInstance);
    }

    private zzam() {
    }

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Dispatch is on method minus one: 1 gives byte 1, 3 zzD over two entries, 4 a new
        // instance, 5 a new zzal, 6 the default; otherwise null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(zzb, "", new Object[]{"", ""});

            case 3:
                return new zzam();

            case 4:
                return new zzal(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzam zza() {
        return zzb;
    }
}
