/*
 * Message of five ints, zzd plus four value fields, behind a default instance registered with zzG
 * in the static block. zze maps requests to a marker byte, the zzD result for a nine-entry array
 * that includes zzo.zza twice and zzn.zza twice, a new zzbj, a new zzbi wrapper, or the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbj extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbj zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;

    private zzbj() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // For example i=5 reaches case 4 and returns a new zzbi; i=2 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "", "", zzo.zza, "", zzo.zza, "", zzn.zza, "", zzn.zza
                };
                return zzD(zzb, "", objects);
            case 3:
                return new zzbj();
            case 4:
                return new zzbi(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbj zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbj defaultInstance = new com.google.android.gms.internal.dtdi.zzbj();
        zzb = defaultInstance;
        zzG(zzbj.class, defaultInstance);
    }
}
