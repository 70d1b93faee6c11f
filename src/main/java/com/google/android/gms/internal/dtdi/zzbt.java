/*
 * Message with an int flag word and one nested zzca field, exposed through a default instance
 * registered with zzG at class load. zze answers request numbers with a marker byte, the zzD
 * result over a two-entry array, a new zzbt, a new zzbs wrapper, or the default.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbt extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbt zzb;
    private int zzd;
    private zzca zze;

    private zzbt() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // Request 6 (case 5) returns the same shared object as zza, not a copy.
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
                return new zzbt();
            case 4:
                return new zzbs(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbt zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzbt defaultInstance = new com.google.android.gms.internal.dtdi.zzbt();
        zzb = defaultInstance;
        zzG(zzbt.class, defaultInstance);
    }
}
