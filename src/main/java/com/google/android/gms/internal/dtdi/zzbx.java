/*
 * Message with an int flag word and a nested zzca field, behind a single default instance
 * registered through zzG at class load. zze selects by request number a marker byte, the zzD
 * result for a two-entry array, a new zzbx, a new zzbw wrapper, or the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbx extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbx zzb;
    private int zzd;
    private zzca zze;

    private zzbx() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // Request 5 (case 4) pairs this class with zzbw, whose public constructor seeds it with
        // the default from zza.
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
                return new zzbx();
            case 4:
                return new zzbw(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbx zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbx defaultInstance = new com.google.android.gms.internal.dtdi.zzbx();
        zzb = defaultInstance;
        zzG(zzbx.class, defaultInstance);
    }
}
