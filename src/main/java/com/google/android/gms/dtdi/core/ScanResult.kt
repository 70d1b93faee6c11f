/*
 * Wraps the list of RemoteDevice objects from a scan in a SafeParcelable with a single field, id
 * 1. Each device is written as a typed list entry through its own writeToParcel.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param

/**
 * Encapsulates remote device(s) found during the scan.
 */
@SafeParcelable.Class(creator = "ScanResultCreator")
class ScanResult @SafeParcelable.Constructor constructor(
    @param:Param(id = 1)
    @field:Field(getter = "getRemoteDevices", id = 1)
    val remoteDevices: List<RemoteDevice>): AbstractSafeParcelable() {

    companion object {
        /**
         * CREATOR must be a static field for Parcelable unmarshalling, so JvmField is needed here.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScanResult> = com.google.android.gms.dtdi.core.ScanResultCreator()
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        // A typed list writes its element count followed by each device, so an empty scan still
        // writes the field with zero entries.
        SafeParcelWriter.writeTypedList(dest, 1, remoteDevices, false)
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }
}
