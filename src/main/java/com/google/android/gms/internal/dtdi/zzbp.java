/*
 * Message with an int flag word, a nested zzca and a long, declared in that order, behind a
 * default instance registered with zzG at class load. zze answers requests with a marker byte, the
 * zzD result for a three-entry array, a new zzbp, a new zzbo wrapper, or the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbp extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbp zzb;
    private int zzd;
    private zzca zze;
    private long zzf;

    private zzbp() {}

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
                return zzD(zzb, "", objects);
            case 3:
                return new zzbp();
            case 4:
                return new zzbo(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbp zza() {
        return zzb;
    }

    static {
        // The instance is stored in zzb before zzG runs, so zza is set by the time registration
        // happens.
        com.google.android.gms.internal.dtdi.zzbp defaultInstance = new com.google.android.gms.internal.dtdi.zzbp();
        zzb = defaultInstance;
        zzG(zzbp.class, defaultInstance);
    }
}
