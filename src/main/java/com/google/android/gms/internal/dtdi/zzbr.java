/*
 * Message holding an int flag word, a nested zzca and a long, with one default instance that zzG
 * registers in the static block. zze maps request numbers to a marker byte, the zzD result for a
 * three-entry array, a new zzbr, a new zzbq wrapper, or the shared default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbr extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbr zzb;
    private int zzd;
    private zzca zze;
    private long zzf;

    private zzbr() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // Request 3 (case 2) builds a new entry array on every call before passing it to zzD.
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
                return new zzbr();
            case 4:
                return new zzbq(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbr zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbr defaultInstance = new com.google.android.gms.internal.dtdi.zzbr();
        zzb = defaultInstance;
        zzG(zzbr.class, defaultInstance);
    }
}
