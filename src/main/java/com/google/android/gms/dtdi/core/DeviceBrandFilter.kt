/*
 * Limits the allowed devices by lists of manufacturer and model names, and either list may be
 * null. writeToParcel stores them as fields 1 and 2 for the DeviceBrandFilterCreator behind
 * CREATOR to read back. As a data class, its equality compares the lists element by element.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/** The filter for limiting the allowed set of devices by brand. */
@SafeParcelable.Class(creator = "DeviceBrandFilterCreator")
data class DeviceBrandFilter @SafeParcelable.Constructor constructor(
  /** The list of allowed device manufacturers. */
  @SafeParcelable.Field(id = 1, getter = "getManufacturers")
  val manufacturers: List<String>? = null,
  /** The list of allowed device models. */
  @SafeParcelable.Field(id = 2, getter = "getModels")
  val models: List<String>? = null,
) : AbstractSafeParcelable() {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    SafeParcelWriter.finishObjectHeader(
      dest,
      SafeParcelWriter.beginObjectHeader(dest).apply {
        // Because writeNull is false, a null list is left out of the parcel and is not written as
        // a null entry, so the reader finds no such field.
        SafeParcelWriter.writeStringList(dest, 1, manufacturers, false)
        SafeParcelWriter.writeStringList(dest, 2, models, false)
      },
    )
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<DeviceBrandFilter> = DeviceBrandFilterCreator()
  }
}
