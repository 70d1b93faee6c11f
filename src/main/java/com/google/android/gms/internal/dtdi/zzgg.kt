/*
 * Carries a DeviceFilter array, a multiple-selection flag and an integer feature value across a
 * Parcel as a SafeParcelable, read back through CREATOR zzgh.
 */
package com.google.android.gms.internal.dtdi

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.dtdi.core.DeviceFilter

/**
 * Field ids 1 to 3 fix the wire layout. The default of "0" for field 3 only matters when reading a
 * parcel that lacks that field, because writeToParcel always writes it.
 */
@SafeParcelable.Class(creator = "DiscoveryParamsCreator")
internal class zzgg @SafeParcelable.Constructor constructor(
  @param:SafeParcelable.Param(id = 1) @field:SafeParcelable.Field(
    getter = "getFilters",
    id = 1,
  ) private val filters: Array<DeviceFilter>,
  @param:SafeParcelable.Param(id = 2) @field:SafeParcelable.Field(
    getter = "getAllowMultipleSelection",
    id = 2,
  ) private val allowMultipleSelection: Boolean,
  @param:SafeParcelable.Param(id = 3) @field:SafeParcelable.Field(
    getter = "getFeature",
    id = 3,
    defaultValue = "0",
  ) private val feature: Int,
) : AbstractSafeParcelable() {
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    val start: Int = SafeParcelWriter.beginObjectHeader(dest)
    // Each DeviceFilter is written as a typed parcelable using the caller's flags; false means a
    // null array would be left out rather than written as null, though the non-null type rules
    // that out.
    SafeParcelWriter.writeTypedArray(dest, 1, this.filters, flags, false)
    SafeParcelWriter.writeBoolean(dest, 2, this.allowMultipleSelection)
    SafeParcelWriter.writeInt(dest, 3, this.feature)
    SafeParcelWriter.finishObjectHeader(dest, start)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<zzgg> = zzgh()
  }
}
