/*
 * Message with an int flag word and a nested zzca field, reachable through one default instance
 * that zzG registers at class load. Request numbers passed to zze select a marker byte, the zzD
 * result for a two-entry array, a new zzbh, a new zzbg wrapper, or the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbh extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbh zzb;
    private int zzd;
    private zzca zze;

    private zzbh() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // Subtracting one maps i=6 to case 5, which returns the shared default; unlisted numbers
        // return null.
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
                return new zzbh();
            case 4:
                return new zzbg(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbh zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbh defaultInstance = new com.google.android.gms.internal.dtdi.zzbh();
        zzb = defaultInstance;
        zzG(zzbh.class, defaultInstance);
    }
}
