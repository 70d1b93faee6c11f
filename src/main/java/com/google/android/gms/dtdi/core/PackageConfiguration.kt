/*
 * Carries per-package configuration across a parcel as a SafeParcelable with three fields: a
 * Bundle of logging availability values, a boolean, and an optional integer. The ids passed to
 * SafeParcelWriter in writeToParcel must match the Param ids on the constructor, because those ids
 * are how each field is matched up when the object is read back. getAvailability reads one value
 * from the Bundle for a given API number.
 */
package com.google.android.gms.dtdi.core

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param

/**
 * Represents per-package configuration data.
 */

@SafeParcelable.Class(creator = "PackageConfigurationCreator")
class PackageConfiguration @SafeParcelable.Constructor constructor(
    @param:Param(id = 1)
    @field:Field(getter = "getLoggingAvailability", id = 1)
    val loggingAvailability: Bundle,
    @param:Param(id = 2)
    @field:Field(getter = "getLogAllClientInfo", id = 2)
    val logAllClientInfo: Boolean,
    @param:Param(id = 3)
    @field:Field(getter = "getCookieBucketId", id = 3)
    val cookieBucketId: Int?
    ) : AbstractSafeParcelable() {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * unmarshalling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PackageConfiguration> = PackageConfigurationCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The returned position must be passed to finishObjectHeader, which fills in the object's
        // total length.
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBundle(dest, 1, loggingAvailability, false)
        SafeParcelWriter.writeBoolean(dest, 2, logAllClientInfo)
        // Because the last argument is false, a null cookieBucketId writes nothing for id 3 and
        // does not write a null marker.
        SafeParcelWriter.writeIntegerObject(dest, 3, cookieBucketId, false)
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }

    fun getAvailability(api: Int): Int {
        // The Bundle is keyed by the API number in decimal, so api 7 reads key "7". A missing key
        // returns 0.
        return loggingAvailability.getInt(api.toString(), 0)
    }
}
