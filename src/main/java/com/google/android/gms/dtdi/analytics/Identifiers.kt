package com.google.android.gms.dtdi.analytics

import com.google.android.gms.internal.dtdi.zzhf
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.UUID

/**
 * Various unique identifiers for associating logs together.
 *
 * correlationId links related logs together.
 *
 * ephemeralDeviceId is an opaque, random device id.
 *
 * parentCorrelationId is the optional correlationId of a parent session.
 */
data class Identifiers
private constructor(
  val parentCorrelationId: OpaqueId?,
  val correlationId: OpaqueId,
  val ephemeralDeviceId: OpaqueId,
  val regenerated: Boolean,
) {
  /**
   * Returns new identifiers with correlationId and ephemeralDeviceId regenerated and no
   * parentCorrelationId.
   */
  fun regenerate(): Identifiers {
    // Both ids are re-drawn so that each differs from its current value, and the parent link is
    // dropped.
    return Identifiers(
      null,
      zza(correlationId),
      zza(ephemeralDeviceId),
      regenerated = true,
    )
  }

  /**
   * Opaque identifier. This is a wrapper around a byte array that is used to distinguish opaque ids
   * from other byte arrays by the compiler.
   */
  class OpaqueId(private val id: ByteArray) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OpaqueId) {
        return false
      }
      // Equality is by byte content, not array identity, so two ids built from separate copies of
      // the same bytes compare equal.
      if (!id.contentEquals(other.id)) {
        return false
      }
      return true
    }

    /**
     * Must stay consistent with equals, which compares contents; identity hashing would break
     * hash-based lookups.
     */
    override fun hashCode(): Int = id.contentHashCode()

    /** Creates a copy and returns a byte array with the contents of this identifier. */
    fun toByteArray(): ByteArray {
      // Returns a copy so that callers cannot mutate the id held inside this object.
      return Arrays.copyOf(id, id.size)
    }

    /** Returns a byte string with a copy of the byte contents of this identifier. */
    fun toByteString(): zzhf {
      return zzhf.zzk(id, 0, id.size)
    }

    companion object {
      /**
       * Creates an OpaqueId from a byte array. This function will always copy the data contents.
       */
      fun fromByteArray(bytes: ByteArray): OpaqueId {
        // Copies so that later changes to the caller's array cannot alter this id.
        return OpaqueId(Arrays.copyOf(bytes, bytes.size))
      }

      /** Creates an OpaqueId from the bytes of a byte string. */
      fun fromByteString(bs: zzhf): OpaqueId {
        return OpaqueId(bs.zzl())
      }
    }
  }

  companion object {
    /**
     * Generates a new random identifier that differs from [prev].
     *
     * @param prev previous identifier that regenerating must differ from, or null for the first ID.
     */
    fun zza(prev: OpaqueId?): OpaqueId {
      val uuidBuffer = ByteBuffer.wrap(ByteArray(16))
      var result: OpaqueId
      do {
        (uuidBuffer as Buffer).clear()
        val uuid = UUID.randomUUID()
        uuidBuffer.putLong(uuid.mostSignificantBits)
        uuidBuffer.putLong(uuid.leastSignificantBits)
        // A fresh 16-byte array is allocated per call, so the returned id does not share storage
        // with any earlier result.
        result = OpaqueId(uuidBuffer.array())
      } while (result == prev)
      return result
    }
  }
}
