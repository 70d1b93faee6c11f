/*
 * GetDevicesResult holds the selected devices and their analytics info as a parcelable result.
 * getDevicesResultFromActivityResult builds one from bundle extras, while Builder assembles one
 * field by field. Equality and hashing depend on both fields, and writeToParcel writes them under
 * ids 1 and 2 to match the constructor parameters.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.ReflectedParcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

@SafeParcelable.Class(creator = "GetDevicesResultCreator")
class GetDevicesResult @SafeParcelable.Constructor constructor(
    @param:SafeParcelable.Param(id = 1)
    @field:SafeParcelable.Field(id = 1, getter = "getDevices")
    val devices: List<SelectedDevice>,
    @param:SafeParcelable.Param(id = 2)
    @field:SafeParcelable.Field(id = 2, getter = "getAnalyticsInfo")
    val analyticsInfo: AnalyticsInfo
) : AbstractSafeParcelable(), ReflectedParcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GetDevicesResult) {
            return false
        }

        // List equality compares elements in order, so the same devices in a different order
        // compare unequal.
        if (devices != other.devices) {
            return false
        }

        if (analyticsInfo != other.analyticsInfo) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 times the device-list hash plus the analytics hash; for example, hashes 5
        // and 7 give 31 * 5 + 7 = 162.
        var result = devices.hashCode()
        result = 31 * result + analyticsInfo.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
        // Each device is written as an element of a typed list, and the caller's flags are passed
        // on to the nested analytics info.
        SafeParcelWriter.writeTypedList(dest, 1, devices, false)
        SafeParcelWriter.writeParcelable(dest, 2, analyticsInfo, flags, false)
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
    }

    class Builder {
        private var devices: List<SelectedDevice>? = null
        private var analyticsInfo: AnalyticsInfo? = null

        fun setDevices(devices: List<SelectedDevice>): Builder {
            this.devices = devices
            return this
        }

        fun setAnalyticsInfo(analyticsInfo: AnalyticsInfo): Builder {
            this.analyticsInfo = analyticsInfo
            return this
        }

        /**
         * checkNotNull throws IllegalStateException if either setter was not called, so both
         * setters are required before build.
         */
        fun build(): GetDevicesResult {
            return GetDevicesResult(checkNotNull(devices), checkNotNull(analyticsInfo))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetDevicesResult> = zzi()
    }
}
