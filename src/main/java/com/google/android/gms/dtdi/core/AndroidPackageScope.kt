/*
 * Wraps one Android package name so it can travel in a Parcel. writeToParcel stores the name as
 * field 1 inside an object header, and the AndroidPackageScopeCreator held in CREATOR reads it
 * back. As a data class, two scopes with the same name are equal.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/** A scope limited to an Android package. */
@SafeParcelable.Class(creator = "AndroidPackageScopeCreator")
data class AndroidPackageScope @SafeParcelable.Constructor constructor(
    /** The name of the Android package. */
    @SafeParcelable.Field(id = 1, getter = "getPackageName")
    val packageName: String,
) : AbstractSafeParcelable() {
  /**
   * beginObjectHeader returns the header position that finishObjectHeader fills in at the end, so
   * these two calls must come before and after every field write.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, packageName, false)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AndroidPackageScope> = AndroidPackageScopeCreator()
  }
}
