/*
 * Carries the result of an availability check as one Boolean. It is parceled as field 1 inside an
 * object header and rebuilt by the ApiAvailabilityCreator exposed as CREATOR. It is a plain class,
 * not a data class, so two instances are equal only if they are the same object.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/** Container for the outcome of an API availability check. */
@SafeParcelable.Class(creator = "ApiAvailabilityCreator")
class ApiAvailability @SafeParcelable.Constructor constructor(
  /** Whether the cross-device SDK is available. */
  @SafeParcelable.Field(id = 1, getter = "isCrossDeviceSdkAvailable")
  val isCrossDeviceSdkAvailable: Boolean
) : AbstractSafeParcelable() {

  /**
   * apply hands back the header position itself, so the Boolean is written before
   * finishObjectHeader closes the header around it.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    SafeParcelWriter.finishObjectHeader(
      dest,
      SafeParcelWriter.beginObjectHeader(dest).apply {
        SafeParcelWriter.writeBoolean(dest, 1, isCrossDeviceSdkAvailable)
      },
    )
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ApiAvailability> = ApiAvailabilityCreator()
  }
}
