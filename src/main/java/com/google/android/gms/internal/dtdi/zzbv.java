/*
 * Message with an int flag word and a nested zzca, reachable through one default instance that the
 * static block registers with zzG. zze maps requests to a marker byte, the zzD result for a
 * two-entry array, a new zzbv, a new zzbu wrapper, or the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbv extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbv zzb;
    private int zzd;
    private zzca zze;

    private zzbv() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // The byte returned for i=1 is always 1; this method never returns 0.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                };
                return zzD(zzb, "", objects);
            case 3:
                return new zzbv();
            case 4:
                return new zzbu(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbv zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbv defaultInstance = new com.google.android.gms.internal.dtdi.zzbv();
        zzb = defaultInstance;
        zzG(zzbv.class, defaultInstance);
    }
}
