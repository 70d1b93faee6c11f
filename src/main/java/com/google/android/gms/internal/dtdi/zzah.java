/*
 * Keeps one default instance, created and registered with zzih.zzG at class load and returned by
 * zza(); zzag is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzah extends zzih implements zzjl {
    private int zzd;
    private int zze;
    private int zzf;

    private static final zzah zzb;

    static {
        zzah defaultInstance = new zzah();
        zzb = defaultInstance;
        zzih.zzG(zzah.class, defaultInstance);
    }

    private zzah() {}

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Method 1 gives byte 1, 3 zzD over four entries ending with zzl.zza, 4 a new instance, 5
        // a new zzag, 6 the default; other codes give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(zzb, "", new Object[]{"", "", "", zzl.zza});

            case 3:
                return new zzah();

            case 4:
                return new zzag(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzah zza() {
        return zzb;
    }
}
