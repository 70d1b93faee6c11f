/*
 * Message holding an int flag word, a long and a nested zzca, with a single default instance
 * registered through zzG at class load. zze returns a marker byte, the zzD result over a
 * three-entry array, a new zzbl, a new zzbk wrapper, or the default, depending on the request.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbl extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbl zzb;
    private int zzd;
    private long zze;
    private zzca zzf;

    private zzbl() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                };
                // The array has one entry per declared field, three in all.
                return zzD(zzb, "", objects);
            case 3:
                return new zzbl();
            case 4:
                return new zzbk(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbl zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbl defaultInstance = new com.google.android.gms.internal.dtdi.zzbl();
        zzb = defaultInstance;
        zzG(zzbl.class, defaultInstance);
    }
}
