/*
 * Two-int message (zzd, zze) behind a single default instance registered with zzG at class load.
 * zze answers request numbers with a marker byte, the zzD result over an entry array that includes
 * zzm.zza, a new zzbd, a new zzbc wrapper, or the shared default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbd extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbd zzb;
    private int zzd;
    private int zze;

    private zzbd() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // Shifting by one makes i=1 case 0; i=2 and any number above 6 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "", "", zzm.zza
                };
                return zzD(zzb, "", objects);
            case 3:
                return new zzbd();
            case 4:
                return new zzbc(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbd zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbd defaultInstance = new com.google.android.gms.internal.dtdi.zzbd();
        zzb = defaultInstance;
        zzG(zzbd.class, defaultInstance);
    }
}
