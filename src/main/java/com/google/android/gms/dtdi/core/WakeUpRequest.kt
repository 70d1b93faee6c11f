package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param

/** A request to wake up a remote device, carrying an action and extras for the remote device.
 */
@SafeParcelable.Class(creator = "WakeUpRequestCreator")
class WakeUpRequest @SafeParcelable.Constructor constructor(
   /** The action to be invoked on the remote device.
    */
   @param:Param(id = 1)
   @field:Field(getter = "getAction", id = 1)
    val action:String,

    /**
     * Any data that needs to be transferred to the remote device.
     */
   @param:Param(id = 2)
   @field:Field(getter = "getExtras", id = 2)
    val extras: List<Extra>,

    /**
     * Why the WakeUpRequest was initiated.
     */
    @param:Param(id = 3)
    @field:Field(getter = "getReason", id = 3)
    val reason: String,
    /**
     * Optional remote app scopes.
     */
    @param:Param(id = 4)
    @field:Field(getter = "getScopes", id = 4)
    val scopes: List<RemoteAppScope>? = null
):AbstractSafeParcelable() {

    /**
     * Fields are written in id order 1 to 4. A null scopes list is dropped because writeNull is
     * false, which matches its null default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeString(dest, 1, action, false)
        // Extras are written as a typed list, so each Extra is written through its own Parcelable
        // implementation.
        SafeParcelWriter.writeTypedList(dest, 2, extras, false)
        SafeParcelWriter.writeString(dest, 3, reason, false)
        SafeParcelWriter.writeTypedList(dest, 4, scopes, false)
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WakeUpRequest> = com.google.android.gms.dtdi.core.WakeUpRequestCreator()
        /**
         * These extra keys are plain string constants. Any sender and receiver that match extras
         * by key must use exactly these values.
         */
        const val ANALYTICS_INFO = "com.google.android.gms.dtdi.extra.ANALYTICS_INFO"
        const val ORIGIN_DEVICE = "com.google.android.gms.dtdi.extra.ORIGIN_DEVICE"
    }

}
