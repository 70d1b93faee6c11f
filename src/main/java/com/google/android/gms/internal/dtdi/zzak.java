/*
 * Composite of the sibling types: its fields hold zzaf, zzad, zzaj and zzah values. A single
 * default instance is registered with zzih.zzG at class load and returned by zza(), and zzab is
 * built around it.
 */
package com.google.android.gms.internal.dtdi;

public final class zzak extends zzih implements zzjl {
    private int zzd;
    private zzaf zze;
    private zzad zzf;
    private zzaj zzg;
    private zzah zzh;

    private static final zzak zzb;

    static {
        zzak defaultInstance = new zzak();
        zzb = defaultInstance;
        zzih.zzG(zzak.class, defaultInstance);
    }

    private zzak() {
    }

    @Override
    public final Object zze(int method, Object arg1, Object arg2) {
        // Method 1 gives byte 1, 3 zzD over five entries, 4 a new instance, 5 a new zzab, 6 the
        // default; any other code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return zzih.zzD(
                        zzb,
                        "",
                        new Object[]{"", "", "", "", ""});

            case 3:
                return new zzak();

            case 4:
                return new zzab(null);

            case 5:
                return zzb;
        }
        return null;
    }

    public static zzak zza() {
        return zzb;
    }
}
