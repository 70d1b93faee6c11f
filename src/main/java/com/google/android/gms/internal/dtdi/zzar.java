/*
 * Keeps one default instance, made and registered with zzih.zzG in the static block and returned
 * by zza(); zzaq is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzar extends zzih implements zzjl {
    private int zzd;
    private zzca zze;

    private static final zzar zzb;

    static {
        zzar defaultInstance = new zzar();
        zzb = defaultInstance;
        zzih.zzG(zzar.class, defaultInstance);
    }

    private zzar() {
    }

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Dispatch is on method minus one: 1 gives byte 1, 3 zzD over two entries, 4 a new
        // instance, 5 a new zzaq, 6 the default; otherwise null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(zzb, "", new Object[]{"", ""});

            case 3:
                return new zzar();

            case 4:
                return new zzaq(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzar zza() {
        return zzb;
    }
}
