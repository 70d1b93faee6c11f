/*
 * Holds one shared default instance, which the static block creates and registers with zzih.zzG
 * under its class and which zza() returns.
 */
package com.google.android.gms.internal.dtdi;

public final class zzaa extends zzih implements zzjl {
    private int zzd;
    private zzz zze;

    private static final zzaa zzb;

    static {
        zzaa defaultInstance = new zzaa();
        zzb = defaultInstance;
        zzih.zzG(zzaa.class, defaultInstance);
    }

    private zzaa() {}

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // The switch is on method minus one: method 1 returns byte 1, 3 the zzD result over a
        // two-entry array, 4 a new empty instance, 5 a new zzx, 6 the default; any other code
        // gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(zzb, "", new Object[]{"", ""});

            case 3:
                return new zzaa();

            case 4:
                return new zzx(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzaa zza() {
        return zzb;
    }
}
