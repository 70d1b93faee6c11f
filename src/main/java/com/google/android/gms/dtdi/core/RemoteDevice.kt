package com.google.android.gms.dtdi.core

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param

/** Details about a remote device found during a scan. [RemoteDevice]->[ScanResult].
 */
@SafeParcelable.Class(creator = "RemoteDeviceCreator")
class RemoteDevice @SafeParcelable.Constructor constructor(
   /**
    * Token identifying the remote device.
    */
   @param:Param(id = 1)
   @field:Field(getter = "getToken", id = 1)
   val token: IBinder,

   /**
    * A human readable device name.
    */
   @param:Param(id = 2)
   @field:Field(getter = "getDeviceName", id = 2)
   val deviceName: String,

   /**
    * The device address, if known.
    */
   @param:Param(id = 3)
   @field:Field(getter = "getAddress", id = 3)
   val address: String?,

   /**
    * An id for deduplicating repeat scan results for the same device, if available.
    */
   @param:Param(id = 4)
   @field:Field(getter = "getDeduplicationId", id = 4)
   val deduplicationId: String?,

   /**
    * Device capability flags
    */
   @param:Param(id = 5)
   @field:Field(getter = "getCapabilities", id = 5)
   val capabilities: List<Int>): AbstractSafeParcelable() {

   companion object {
   @JvmField
   val CREATOR: Parcelable.Creator<RemoteDevice> = com.google.android.gms.dtdi.core.RemoteDeviceCreator()
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      val beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest)
      SafeParcelWriter.writeIBinder(dest, 1, token, false)
      SafeParcelWriter.writeString(dest, 2, deviceName, false)
      // Passing false for writeNull means a null address or deduplicationId writes no field at
      // all, so the reader sees it as absent.
      SafeParcelWriter.writeString(dest, 3, address, false)
      SafeParcelWriter.writeString(dest, 4, deduplicationId, false)
      // Capabilities are written as a list of boxed integers under id 5, so the order of the flags
      // is kept.
      SafeParcelWriter.writeIntegerList(dest, 5, capabilities, false)
      SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader)
   }
}
