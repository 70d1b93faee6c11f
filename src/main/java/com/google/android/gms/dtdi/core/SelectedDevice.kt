/*
 * Describes the device the user selected: a binder token, a display name and an optional remote
 * app scope. They are parcelled as SafeParcelable fields 1 to 3, and the ids must stay in step
 * with the constructor's Param ids. Because this is a data class, two instances are equal when
 * their token, name and scope are equal, with the token compared through IBinder equality.
 */
package com.google.android.gms.dtdi.core

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.ReflectedParcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param

/**
 * Represents a device that the user selected.
 */
@SafeParcelable.Class(creator = "SelectedDeviceCreator") //AbstractSafeParcelable & ReflectedParcelable
data class SelectedDevice @SafeParcelable.Constructor constructor(
    /**
     * Token identifying the selected device.
     */
    @param:Param(id = 1)
    @field:Field(getter = "getToken", id = 1)
    val token: IBinder,

    /**
     * A human readable device name.
     */
    @param:Param(id = 2)
    @field:Field(getter = "getDisplayName", id = 2)
    val displayName: String,

    /**
     * The remote app scope, if any.
     */
    @param:Param(id = 3)
    @field:Field(getter = "getRemoteAppScope", id = 3)
    val remoteAppScope: RemoteAppScope?
) : AbstractSafeParcelable(), ReflectedParcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        // The binder itself is written into the parcel, so the receiving side gets a reference to
        // the same binder rather than a copy of data.
        SafeParcelWriter.writeIBinder(dest, 1, this.token, false)
        SafeParcelWriter.writeString(dest, 2, this.displayName, false)
        // The caller's flags are passed on to the nested scope's own writeToParcel. Because
        // mustWriteNull is false, a null scope leaves field 3 out of the parcel.
        SafeParcelWriter.writeParcelable(dest, 3, this.remoteAppScope, flags, false)
        // This closes the header opened above by writing the object's final length.
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }

    companion object {
        /**
         * JvmField gives the static CREATOR field that Parcelable unmarshalling needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedDevice> = com.google.android.gms.dtdi.core.SelectedDeviceCreator()
    }
}
