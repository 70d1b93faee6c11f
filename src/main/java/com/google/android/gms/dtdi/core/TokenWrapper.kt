/*
 * Wraps a single IBinder token in a SafeParcelable with field id 1, so the token can be passed
 * anywhere a Parcelable is required. As a data class, two wrappers are equal exactly when their
 * tokens are equal.
 */
package com.google.android.gms.dtdi.core

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param

/**
 * Wraps a single token IBinder object.
 */
@SafeParcelable.Class(creator = "TokenWrapperCreator")
data class TokenWrapper @SafeParcelable.Constructor constructor(
    @param:Param(id = 1)
    @field:Field(getter = "getToken", id = 1)
    val token: IBinder): AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        // The binder reference itself is written as field 1, so both sides refer to the same
        // token.
        SafeParcelWriter.writeIBinder(dest, 1, token, false)
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable unmarshalling reads.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TokenWrapper> = com.google.android.gms.dtdi.core.TokenWrapperCreator()
    }
}
