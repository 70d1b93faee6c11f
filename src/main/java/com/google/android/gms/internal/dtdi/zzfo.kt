/*
 * Carries a list of integer API surface values and a callback binder across a Parcel in
 * SafeParcelable form, with CREATOR zzfp as the reading side.
 */
package com.google.android.gms.internal.dtdi

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

@SafeParcelable.Class(creator = "PackageConfigurationParamsCreator")
internal class zzfo @SafeParcelable.Constructor constructor(
  @param:SafeParcelable.Param(id = 1) @field:SafeParcelable.Field(
    getter = "getApiSurfaces",
    id = 1,
  ) private val apiSurfaces: ArrayList<Int>,
  @param:SafeParcelable.Param(id = 2) @field:SafeParcelable.Field(
    getter = "getCallback",
    id = 2,
  ) private val callback: IBinder,
) : AbstractSafeParcelable() {
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // beginObjectHeader reserves a size slot that finishObjectHeader fills in, so the two calls
    // must bracket every field write; false means a null list or binder would be left out, though
    // the non-null Kotlin types rule that out.
    val start: Int = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeIntegerList(dest, 1, this.apiSurfaces, false)
    SafeParcelWriter.writeIBinder(dest, 2, this.callback, false)
    SafeParcelWriter.finishObjectHeader(dest, start)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<zzfo> = zzfp()
  }
}
