/*
 * Message-style record of two strings, ints, a boolean, three zzhf values and several nested
 * objects. Each static setter sets a bit in zzd for the field it writes. One default instance is
 * registered with zzG in the static block, and zzb parses a byte array against that instance. zze
 * answers the same numbered requests as the sibling message classes, handing out a zzax wrapper
 * for request 5.
 */
package com.google.android.gms.internal.dtdi;

public final class zzay extends zzih implements zzjl {
    /**
     * Built by the field initializer, which runs before the static block registers it, so zza and
     * request 6 always return this same object.
     */
    private static final zzay zzb_3 = new zzay();
    /**
     * Flag bits: 1 zze, 2 zzf, 4 zzg, 8 zzh, 16 zzi, 32 zzj, 64 zzk, 128 zzl, 1024 zzo, 2048 zzp,
     * 4096 zzq; no setter shown sets 256 or 512.
     */
    private int zzd;
    private int zzg;
    private int zzh;
    private boolean zzl;
    private zzgo zzm;
    private long zzn;
    private zzw zzo;
    private zzcu zzp;
    private int zzq;
    private zzaw zzr;
    private zzak zzs;
    private zzce zzt;
    private zzcs zzu_2;
    private zzby zzv;
    private zzcy zzw;
    private zzaa zzx;
    private String zze = "";
    private String zzf = "";
    private zzhf zzi;
    private zzhf zzj;
    private zzhf zzk;

    @Override
    public final Object zze(int i, Object object, Object other) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", com.google.android.gms.internal.dtdi.zzb.zza, "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", zzu.zza, "", "", ""
                };
                return zzD(zzb_3, "", objects);
            case 3:
                return new zzay();
            case 4:
                return new zzax(null);
            case 5:
                return zzb_3;
            default:
                return null;
        }
    }

    static {
        zzih.zzG(zzay.class, zzb_3);
    }

    public static zzay zza() {
        return zzb_3;
    }

    /**
     * All three zzhf fields start as zzhf.zzb, so they hold a value even before any setter runs.
     */
    private zzay() {
        zzhf empty = zzhf.zzb;
        this.zzi = empty;
        this.zzj = empty;
        this.zzk = empty;
    }

    public static void zzc(zzay message, zzw value) {
        // getClass throws NullPointerException for null before any state changes, so the flag bit
        // is set only when a value is actually stored.
        value.getClass();
        message.zzo = value;
        message.zzd |= 1024;
    }

    public static void zzd(zzay message, String value) {
        value.getClass();
        message.zzd |= 1;
        message.zze = value;
    }

    public static void zzf(zzay message, String value) {
        value.getClass();
        message.zzd |= 2;
        message.zzf = value;
    }

    public static void zzm(zzay message, int value) {
        // Stores the argument minus one: 1 becomes 0, and Integer.MIN_VALUE wraps to
        // Integer.MAX_VALUE.
        message.zzg = value - 1;
        message.zzd |= 4;
    }

    public static void zzn(zzay message, int value) {
        message.zzh = value - 1;
        message.zzd |= 8;
    }

    public static void zzk(zzay message, zzhf value) {
        message.zzd |= 16;
        message.zzi = value;
    }

    public static void zzh(zzay message, zzhf value) {
        message.zzd |= 32;
        message.zzj = value;
    }

    public static void zzj(zzay message, boolean value) {
        message.zzd |= 128;
        message.zzl = value;
    }

    public static void zzi(zzay message, zzhf value) {
        message.zzd |= 64;
        message.zzk = value;
    }

    public static void zzl(zzay message, zzcu value) {
        value.getClass();
        message.zzp = value;
        message.zzd |= 2048;
    }

    public static void zzg(zzay message, int value) {
        message.zzd |= 4096;
        message.zzq = value;
    }

    /**
     * Delegates to zzih.zzz with the default instance and casts the result; failures surface as
     * zzip.
     */
    public static zzay zzb(byte[] bytes) throws zzip {
        return (zzay) zzih.zzz(zzb_3, bytes);
    }
}
