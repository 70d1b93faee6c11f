/*
 * Keeps one default instance, made and registered with zzih.zzG at class load and returned by
 * zza(); zzas is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzat extends zzih implements zzjl {
    private int zzd;
    private zzca zze;

    private static final zzat zzb;

    static {
        zzat defaultInstance = new zzat();
        zzb = defaultInstance;
        zzih.zzG(zzat.class, defaultInstance);
    }

    private zzat() {}

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Method 1 gives byte 1, 3 zzD over two entries, 4 a new instance, 5 a new zzas, 6 the
        // default; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(zzb, "", new Object[]{"", ""});

            case 3:
                return new zzat();

            case 4:
                return new zzas(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzat zza() {
        return zzb;
    }
}
