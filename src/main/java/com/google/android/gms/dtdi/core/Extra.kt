/*
 * Extra pairs a string key and an integer type with five optional typed values and serializes them
 * as a safe parcel. writeToParcel writes each value under the same field id its constructor
 * parameter declares, so the creator can map fields back to constructor arguments; the ids must
 * stay aligned in both places.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/**
 * A keyed extra. [type] tells which of the optional typed values is meant to be set.
 */
@SafeParcelable.Class(creator = "ExtraCreator")
class Extra @SafeParcelable.Constructor constructor(
    @param:SafeParcelable.Param(id = 1)
    @field:SafeParcelable.Field(id = 1, getter = "getKey")
    val key: String,
    @param:SafeParcelable.Param(id = 2)
    @field:SafeParcelable.Field(id = 2, getter = "getType")
    val type: Int,
    @param:SafeParcelable.Param(id = 3)
    @field:SafeParcelable.Field(id = 3, getter = "getStringExtra")
    val stringExtra: String? = null,
    @param:SafeParcelable.Param(id = 4)
    @field:SafeParcelable.Field(id = 4, getter = "getBooleanExtra")
    val booleanExtra: Boolean? = null,
    @param:SafeParcelable.Param(id = 5)
    @field:SafeParcelable.Field(id = 5, getter = "getIntExtra")
    val intExtra: Int? = null,
    @param:SafeParcelable.Param(id = 6)
    @field:SafeParcelable.Field(id = 6, getter = "getByteArrayExtra")
    val byteArrayExtra: ByteArray? = null,
    @param:SafeParcelable.Param(id = 7)
    @field:SafeParcelable.Field(id = 7, getter = "getLongExtra")
    val longExtra: Long? = null
) : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The returned position is needed by finishObjectHeader to fill in the object's length, so
        // every field write must fall between these two calls.
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeString(dest, 1, key, false)
        // The type is a primitive and is always written, even when no typed value is set.
        SafeParcelWriter.writeInt(dest, 2, type)
        SafeParcelWriter.writeString(dest, 3, stringExtra, false)
        // The boxed writers with writeNull false leave a null value out entirely, so an unset
        // optional field is absent from the parcel rather than written as null.
        SafeParcelWriter.writeBooleanObject(dest, 4, booleanExtra, false)
        SafeParcelWriter.writeIntegerObject(dest, 5, intExtra, false)
        SafeParcelWriter.writeByteArray(dest, 6, byteArrayExtra, false)
        SafeParcelWriter.writeLongObject(dest, 7, longExtra, false)
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }

    companion object {
        /**
         * A creator for use with [android.os.Parcel].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Extra> = zzh()
    }
}
