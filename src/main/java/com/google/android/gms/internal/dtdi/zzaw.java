/*
 * Message-style class with five nested object fields and an int flag word, reachable only through
 * one shared default instance. Its zze method answers numbered requests with a marker byte, the
 * zzD result for the default plus a six-entry array, a fresh instance, a new zzan, or the default
 * itself.
 */
package com.google.android.gms.internal.dtdi;

public final class zzaw extends zzih implements zzjl {
    /**
     * Set once in the static block and returned by zza and by request 6.
     */
    private static final com.google.android.gms.internal.dtdi.zzaw zzb;

    private com.google.android.gms.internal.dtdi.zzap zze;
    private com.google.android.gms.internal.dtdi.zzam zzf;
    private com.google.android.gms.internal.dtdi.zzar zzg;
    private com.google.android.gms.internal.dtdi.zzat zzh;
    private com.google.android.gms.internal.dtdi.zzav zzi;

    private int zzd;

    private zzaw() {}

    @Override
    public final Object zze(int i, Object object, Object other) {
        // Requests count from 1, so i=1 reaches case 0; i=2 matches no case and, like any unlisted
        // value, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                return zzD(zzb, "", objects);
            case 3:
                return new com.google.android.gms.internal.dtdi.zzaw();
            case 4:
                return new zzan(null);
            case 5:
                return zzb;
            default:
                return null;
        }
    }

    public static com.google.android.gms.internal.dtdi.zzaw zza() {
        return zzb;
    }

    static {
        com.google.android.gms.internal.dtdi.zzaw defaultInstance = new com.google.android.gms.internal.dtdi.zzaw();
        zzb = defaultInstance;
        zzG(com.google.android.gms.internal.dtdi.zzaw.class, defaultInstance);
    }
}
