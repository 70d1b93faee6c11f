/*
 * Safe-parcelable holder for one optional IntentSender, written as field 1 and rebuilt by the zzfn
 * creator. Equality and hash code depend only on that sender, so two instances wrapping the same
 * sender compare equal.
 */
package com.google.android.gms.internal.dtdi;

import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Params class for Intent requests. */
@SafeParcelable.Class(creator = "OnIntentParamsCreator")
@SafeParcelable.Reserved(1000)
public final class zzfm extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzfm> CREATOR = new zzfn();
    @Nullable
    @SafeParcelable.Field(id = 1, getter = "getIntentSender")
    private android.content.IntentSender zza;

    private zzfm(){}

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof zzfm) {
            zzfm other = (zzfm) object;
            return Objects.equal(zza, other.zza);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(zza);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header reserves room for the object's length, which finishObjectHeader fills in once
        // the fields are written, letting a reader skip fields it does not know.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // The trailing false means a null sender is left out entirely rather than written as an
        // explicit null, which fits the @Nullable field.
        SafeParcelWriter.writeParcelable(parcel, 1, this.zza, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @SafeParcelable.Constructor
    public zzfm(@Nullable @SafeParcelable.Param(id = 1) IntentSender intentSender) {
        this.zza = intentSender;
    }

    @Nullable
    public final android.content.IntentSender zza() {
        return this.zza;
    }

}
