/*
 * Chainable setter wrapper around the zzay held in the inherited zza field. Each method calls zzs
 * first, passes the value to the matching static setter on zzay, and returns this so calls can be
 * chained. The public constructor seeds the base with zzay's shared default instance. The private
 * one throws null, which raises a NullPointerException, so it never yields an object.
 */
package com.google.android.gms.internal.dtdi;

public final class zzax extends zzid implements zzjl {
    private zzax() {
        super(null);
        throw null;
    }

    /**
     * Goes to zzay.zzc, which rejects null through getClass, stores the value in zzo and sets flag
     * bit 1024.
     */
    public final com.google.android.gms.internal.dtdi.zzax zza(com.google.android.gms.internal.dtdi.zzw value) {
        // Every setter here calls zzs before touching the message; keep that order in any new
        // setter.
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzc((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    public final com.google.android.gms.internal.dtdi.zzax zzb(String value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzd((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    public final com.google.android.gms.internal.dtdi.zzax zzc(String value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzf((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    /**
     * Stores value unchanged in zzay.zzq with flag bit 4096, unlike zzj and zzk, which subtract
     * one.
     */
    public final com.google.android.gms.internal.dtdi.zzax zzd(int value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzg((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    /**
     * Method names do not match field names: this writes zzay.zzj through zzay.zzh and sets bit
     * 32.
     */
    public final com.google.android.gms.internal.dtdi.zzax zze(zzhf value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzh((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    /**
     * Writes zzay.zzk through zzay.zzi and sets bit 64.
     */
    public final com.google.android.gms.internal.dtdi.zzax zzf(zzhf value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzi((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    public final com.google.android.gms.internal.dtdi.zzax zzg(boolean value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzj((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    /**
     * Writes zzay.zzi through zzay.zzk and sets bit 16.
     */
    public final com.google.android.gms.internal.dtdi.zzax zzh(zzhf value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzk((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    public final com.google.android.gms.internal.dtdi.zzax zzi(com.google.android.gms.internal.dtdi.zzcu value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzl((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    /**
     * The stored number is one less than the argument: passing 3 leaves zzay.zzg at 2 and sets bit
     * 4.
     */
    public final com.google.android.gms.internal.dtdi.zzax zzj(int value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzm((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    /**
     * Same shift as zzj, but for zzay.zzh and bit 8, so passing 1 stores 0.
     */
    public final com.google.android.gms.internal.dtdi.zzax zzk(int value) {
        zzs();
        com.google.android.gms.internal.dtdi.zzay.zzn((com.google.android.gms.internal.dtdi.zzay) this.zza, value);
        return this;
    }

    /**
     * The zzcz argument is ignored.
     */
    public zzax(com.google.android.gms.internal.dtdi.zzcz unused) {
        super(zzay.zza());
    }
}
