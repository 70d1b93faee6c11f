/*
 * Wraps an integer role value for parceling. It is written as field 1 and read back by the
 * AndroidRoleScopeCreator exposed as CREATOR, and as a data class its equality compares the value.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/** A scope given by an Android role. */
@SafeParcelable.Class(creator = "AndroidRoleScopeCreator")
data class AndroidRoleScope @SafeParcelable.Constructor constructor(
    /** The role scope. */
    @SafeParcelable.Field(id = 1, getter = "getScope", defaultValue = "0")
    val scope: Int,
) : AbstractSafeParcelable() {
  /**
   * The defaultValue of 0 in the field annotation is what the creator uses when a parcel has no
   * field 1. This method always writes the field, so its parcels carry the actual scope.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeInt(dest, 1, scope)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AndroidRoleScope> = AndroidRoleScopeCreator()
  }
}
