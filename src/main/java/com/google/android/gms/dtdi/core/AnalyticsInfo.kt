/*
 * Holds analytics values for sending across processes: a start time in milliseconds, two required
 * byte arrays, a regeneration flag and an optional parent byte array. Builder collects the values,
 * and build() checks that all but the parent are set before it calls the constructor.
 * writeToParcel writes each value under ids 1 to 5 inside an object header, and the
 * AnalyticsInfoCreator exposed as CREATOR reads them back. equals and hashCode compare the arrays
 * by content, so two instances made from the same bytes are equal.
 */
package com.google.android.gms.dtdi.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.ReflectedParcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.common.internal.safeparcel.SafeParcelable

/** Container for analytics data. */
@SafeParcelable.Class(creator = "AnalyticsInfoCreator")
class AnalyticsInfo
@SafeParcelable.Constructor
constructor(
  /** Start timestamp, in milliseconds. */
  @SafeParcelable.Field(id = 1, getter = "getGenesisMillis") val genesisMillis: Long,
  @SafeParcelable.Field(id = 2, getter = "getCorrelationId") val correlationId: ByteArray,
  @SafeParcelable.Field(id = 3, getter = "getLocalEphemeralDeviceId")
  val localEphemeralDeviceId: ByteArray,
  /** Flag to denote if Correlation ID was regenerated. */
  @SafeParcelable.Field(id = 4, getter = "getRegenerated") val regenerated: Boolean,
  @SafeParcelable.Field(id = 5, getter = "getParentCorrelationId")
  val parentCorrelationId: ByteArray? = null,
) : AbstractSafeParcelable(), ReflectedParcelable {

  // Arrays are compared with contentEquals because == on ByteArray compares references. The
  // parentCorrelationId branch treats two nulls as equal, and a null against any array, even an
  // empty one, as different.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AnalyticsInfo) return false
    if (genesisMillis != other.genesisMillis) return false
    if (!correlationId.contentEquals(other.correlationId)) return false
    if (!localEphemeralDeviceId.contentEquals(other.localEphemeralDeviceId)) return false
    if (regenerated != other.regenerated) return false
    if (parentCorrelationId != null) {
      if (other.parentCorrelationId == null) return false
      if (!parentCorrelationId.contentEquals(other.parentCorrelationId)) return false
    } else if (other.parentCorrelationId != null) {
      return false
    }

    return true
  }

  // Combines the fields in the same order as equals with the usual 31 multiplier. It uses content
  // hashes for the arrays so that equal instances hash alike, and a null parent adds 0.
  override fun hashCode(): Int {
    var result = genesisMillis.hashCode()
    result = 31 * result + correlationId.contentHashCode()
    result = 31 * result + localEphemeralDeviceId.contentHashCode()
    result = 31 * result + regenerated.hashCode()
    result = 31 * result + (parentCorrelationId?.contentHashCode() ?: 0)
    return result
  }

  // apply returns the header position that beginObjectHeader gives back, and finishObjectHeader
  // needs it once every field has been written. The ids here must match the @SafeParcelable.Field
  // ids, or the creator reads fields into the wrong properties.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    SafeParcelWriter.finishObjectHeader(
      dest,
      SafeParcelWriter.beginObjectHeader(dest).apply {
        SafeParcelWriter.writeLong(dest, 1, genesisMillis)
        SafeParcelWriter.writeByteArray(dest, 2, correlationId, false)
        SafeParcelWriter.writeByteArray(dest, 3, localEphemeralDeviceId, false)
        SafeParcelWriter.writeBoolean(dest, 4, regenerated)
        // Because writeNull is false, a null parentCorrelationId is left out of the parcel and is
        // not written as a null entry.
        SafeParcelWriter.writeByteArray(dest, 5, parentCorrelationId, false)
      },
    )
  }

  // Every field starts as null so build() can tell which required values were never set.
  class Builder {
    private var genesisMillis: Long? = null
    private var correlationId: ByteArray? = null
    private var localEphemeralDeviceId: ByteArray? = null
    private var regenerated: Boolean? = null
    private var parentCorrelationId: ByteArray? = null

    fun setGenesisMillis(value: Long): Builder {
      genesisMillis = value
      return this
    }

    fun setCorrelationId(correlationId: ByteArray): Builder {
      this.correlationId = correlationId
      return this
    }

    fun setLocalEphemeralDeviceId(localEphemeralDeviceId: ByteArray): Builder {
      this.localEphemeralDeviceId = localEphemeralDeviceId
      return this
    }

    fun setRegenerated(value: Boolean): Builder {
      regenerated = value
      return this
    }

    fun setParentCorrelationId(parentCorrelationId: ByteArray): Builder {
      this.parentCorrelationId = parentCorrelationId
      return this
    }


    /**
     * checkNotNull throws IllegalStateException if any of the four required values was never set,
     * while parentCorrelationId may stay null. The arrays are passed on as given, with no copy.
     */
    fun build() =
      AnalyticsInfo(
        checkNotNull(genesisMillis),
        checkNotNull(correlationId),
        checkNotNull(localEphemeralDeviceId),
        checkNotNull(regenerated),
        parentCorrelationId,
      )
  }

  companion object {
    /**
     * The Parcelable machinery calls this creator to rebuild instances from a Parcel.
     */
    @JvmField val CREATOR: Parcelable.Creator<AnalyticsInfo> = AnalyticsInfoCreator()
  }
}
