/*
 * InvitationResult bundles one selected device, an integer status, analytics info and an integer
 * requested action into a safe parcelable. The fields are private, so the data is reached only
 * through parceling: writeToParcel writes the fields under ids 1 to 4, and the creator rebuilds
 * the object from them.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.annotation.KeepForSdk
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/**
 * A result for an invitation recipient.
 */
@KeepForSdk
@SafeParcelable.Class(creator = "InvitationResultCreator")
class InvitationResult @SafeParcelable.Constructor constructor(
    @param:SafeParcelable.Param(id = 1)
    @field:SafeParcelable.Field(id = 1, getter = "getDevice")
    private val device: SelectedDevice,
    @param:SafeParcelable.Param(id = 2)
    @field:SafeParcelable.Field(id = 2, getter = "getStatus")
    private val status: Int,
    @param:SafeParcelable.Param(id = 3)
    @field:SafeParcelable.Field(id = 3, getter = "getAnalyticsInfo")
    private val analyticsInfo: AnalyticsInfo,
    @param:SafeParcelable.Param(id = 4)
    @field:SafeParcelable.Field(id = 4, getter = "getRequestedAction")
    private val requestedAction: Int
) : AbstractSafeParcelable() {
    /**
     * The device and the analytics info are written as nested parcelables that receive the
     * caller's flags, while status and requested action are plain ints and are always written.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeParcelable(dest, 1, device, flags, false)
        SafeParcelWriter.writeInt(dest, 2, status)
        SafeParcelWriter.writeParcelable(dest, 3, analyticsInfo, flags, false)
        SafeParcelWriter.writeInt(dest, 4, requestedAction)
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }

    companion object {
        /**
         * A creator for use with [android.os.Parcel].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationResult> = zzj()
    }
}
