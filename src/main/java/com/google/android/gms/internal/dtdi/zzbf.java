/*
 * Message with an int flag word and one nested zzca field, exposed through a default instance
 * registered with zzG in the static block. zze returns a marker byte, the zzD result for a
 * two-entry array, a new zzbf, a new zzbe wrapper, or the default, depending on the request
 * number.
 */
package com.google.android.gms.internal.dtdi;

public final class zzbf extends zzih implements zzjl {
    private static final com.google.android.gms.internal.dtdi.zzbf zzb;
    private int zzd;
    private zzca zze;

    private zzbf() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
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
                return new zzbf();
            case 4:
                return new zzbe(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzbf zza() {
        return zzb;
    }

    static {
        // zzb is final and assigned only here, so zza returns the same object on every call.
        com.google.android.gms.internal.dtdi.zzbf defaultInstance = new com.google.android.gms.internal.dtdi.zzbf();
        zzb = defaultInstance;
        zzG(zzbf.class, defaultInstance);
    }
}
