/*
 * Two-int message (zzd, zze) exposed through one default instance that the static block registers
 * with zzG. zze maps request numbers to a marker byte, to the zzD result for an entry array that
 * includes zzg.zza, to a new instance, to a new zzba wrapper, or to the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbb extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbb zzb;
    private int zzd;
    private int zze;

    private zzbb() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // Request 4 (case 3) returns a fresh zzbb, separate from the shared default returned for
        // request 6.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "", "", zzg.zza
                };
                return zzD(zzb, "", objects);
            case 3:
                return new zzbb();
            case 4:
                return new zzba(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbb zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbb defaultInstance = new com.google.android.gms.internal.dtdi.zzbb();
        zzb = defaultInstance;
        zzG(zzbb.class, defaultInstance);
    }
}
