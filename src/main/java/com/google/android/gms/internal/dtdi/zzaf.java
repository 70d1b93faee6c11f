/*
 * Keeps a single default instance, created and registered with zzih.zzG in the static block and
 * returned by zza(); zzae is built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzaf extends zzih implements zzjl {
    private int zzd;
    private zzca zze;
    private zzhr zzf;

    private static final zzaf zzb;

    static {
        zzaf defaultInstance = new zzaf();
        zzb = defaultInstance;
        zzih.zzG(zzaf.class, defaultInstance);
    }

    private zzaf() {}

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Dispatch is on method minus one: 1 gives byte 1, 3 zzD over a three-entry array, 4 a new
        // instance, 5 a new zzae, 6 the default; otherwise null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(zzb, "", new Object[]{"", "", ""});

            case 3:
                return new zzaf();

            case 4:
                return new zzae(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzaf zza() {
        return zzb;
    }
}
