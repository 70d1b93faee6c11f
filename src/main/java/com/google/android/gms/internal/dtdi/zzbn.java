/*
 * Message with an int flag word, a long and a nested zzca, exposed through one default instance
 * that the static block registers with zzG. zze maps request numbers to a marker byte, the zzD
 * result for a three-entry array, a new zzbn, a new zzbm wrapper, or the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbn extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbn zzb;
    private int zzd;
    private long zze;
    private zzca zzf;

    private zzbn() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // i=1 gives the marker byte 1; numbers with no case, such as 2 or 7, return null.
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
                return new zzbn();
            case 4:
                return new zzbm(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbn zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbn defaultInstance = new com.google.android.gms.internal.dtdi.zzbn();
        zzb = defaultInstance;
        zzG(zzbn.class, defaultInstance);
    }
}
