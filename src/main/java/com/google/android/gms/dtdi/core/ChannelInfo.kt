/*
 * Describes a channel by a name and a direction code, parceled as fields 1 and 2 and rebuilt by
 * the ChannelInfoCreator held in CREATOR. The direction is an Int that the ChannelType IntDef
 * limits, at compile time only, to OUTGOING_CHANNEL (1) or INCOMING_CHANNEL (2).
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/** Information about a communication channel. */
@SafeParcelable.Class(creator = "ChannelInfoCreator")
data class ChannelInfo @SafeParcelable.Constructor constructor(
  /** The name of the channel. */
  @SafeParcelable.Field(id = 1, getter = "getChannelName")
  val channelName: String,

  /** The type of the channel. */
  @ChannelType
  @SafeParcelable.Field(id = 2, getter = "getChannelType")
  val channelType: Int,
) : AbstractSafeParcelable() {
  /** Defines the channel direction. */
  @Retention(AnnotationRetention.SOURCE)
  @Target(AnnotationTarget.VALUE_PARAMETER)
  @IntDef(
    flag = false,
    value =
      [
        OUTGOING_CHANNEL,
        INCOMING_CHANNEL,
      ],
  )
  /**
   * With source retention, lint checks arguments against the two constants but nothing checks them
   * at runtime. flag = false means the values are single choices and are not combined as bits.
   */
  annotation class ChannelType

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val header = SafeParcelWriter.beginObjectHeader(dest)
    SafeParcelWriter.writeString(dest, 1, channelName, false)
    // The raw Int is written as it is, so a value other than 1 or 2 passes through the parcel
    // unchanged.
    SafeParcelWriter.writeInt(dest, 2, channelType)
    SafeParcelWriter.finishObjectHeader(dest, header)
  }

  companion object {
    /** Constant for outgoing communication. */
    const val OUTGOING_CHANNEL = 1
    /** Constant for incoming communication. */
    const val INCOMING_CHANNEL = 2


    @JvmField
    val CREATOR: Parcelable.Creator<ChannelInfo> = ChannelInfoCreator()
  }
}
