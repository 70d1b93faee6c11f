package com.google.android.gms.dtdi.analytics

import android.os.SystemClock
import com.google.android.gms.dtdi.core.AnalyticsInfo
import com.google.android.gms.internal.dtdi.zzgi
import java.util.concurrent.TimeUnit

/** Wrapper for [Identifiers] that regenerates them once they outlive their lifetime.  */
class CorrelationData private constructor(
    private var currentIdentifiers: Identifiers,
    internal val clock: zzgi,
    private var genesisMillis: Long = SystemClock.elapsedRealtime()
) {
    /**
     * Guards the identifiers and genesisMillis so regeneration and reading happen together.
     */
    private val lock = Any()

    /**
     * Returns the current identifiers together with their age. Once the identifiers are older
     * than `identifierTtlMillis` they are regenerated first.
     */
    fun getIdentifiersWithAge(): Pair<Identifiers, Long> {
        synchronized(lock) {
            val now = SystemClock.elapsedRealtime()
            // The identifiers expire once they are 24 hours old; exactly reaching the limit
            // already counts as expired.
            if (genesisMillis <= now - identifierTtlMillis) {
                // Genesis is reset to the time of regeneration, so the returned age is close to
                // zero.
                genesisMillis = SystemClock.elapsedRealtime()
                currentIdentifiers = currentIdentifiers.regenerate()
            }
            // The age is taken from the same now reading as the expiry check, so it stays below
            // the time to live.
            return Pair(currentIdentifiers, now - genesisMillis)
        }
    }

    val identifiers: Identifiers
        get() = getIdentifiersWithAge().first

    fun getAnalyticsInfo(): AnalyticsInfo {
        synchronized(lock) {
            // Synchronized locks are reentrant, so this getter can take the lock again while it is
            // already held.
            val identifiers = this.identifiers
            val info = AnalyticsInfo.Builder()
            info.setCorrelationId(identifiers.correlationId.toByteArray())
            info.setLocalEphemeralDeviceId(identifiers.ephemeralDeviceId.toByteArray())
            info.setRegenerated(identifiers.regenerated)
            // Exports the genesis time so fromAnalyticsInfo can rebuild an instance with the same
            // age.
            info.setGenesisMillis(genesisMillis)
            identifiers.parentCorrelationId?.toByteArray()?.let { info.setParentCorrelationId(it) }
            return info.build()
        }
    }

    companion object {
        private val identifierTtlMillis = TimeUnit.HOURS.toMillis(24)
        private val defaultClock = zzgi()

        /** Create [CorrelationData] from a known correlation ID and ephemeral user ID.  */
        fun fromAnalyticsInfo(analyticsInfo: AnalyticsInfo, clock: zzgi): CorrelationData {
            // The parent ID is optional; a missing one leaves the rebuilt identifiers without a
            // parent.
            val parentCorrelationId = analyticsInfo.parentCorrelationId?.let { Identifiers.OpaqueId(it) }
            val ids = Identifiers(
                parentCorrelationId,
                Identifiers.OpaqueId(analyticsInfo.correlationId),
                Identifiers.OpaqueId(analyticsInfo.localEphemeralDeviceId),
                analyticsInfo.regenerated
            )
            // Keeps the received genesis time so the lifetime continues from it and is not
            // restarted.
            return CorrelationData(ids, clock, analyticsInfo.genesisMillis)
        }

        /** Create [CorrelationData] with random and unrelated IDs and ephemeral user ID.  */
        fun createNewWithClock(clock: zzgi): CorrelationData {
            val ids = Identifiers(
                null,
                Identifiers.Companion.zza(null),
                Identifiers.Companion.zza(null),
                /* regenerated= */ false)
            // Genesis defaults to the current elapsed realtime.
            return CorrelationData(ids, clock)
        }

        fun createFromAnalyticsInfo(analyticsInfo: AnalyticsInfo): CorrelationData {
            return fromAnalyticsInfo(analyticsInfo, defaultClock)
        }

        fun createNew(): CorrelationData {
            return createNewWithClock(defaultClock)
        }

        /**
         * Create [CorrelationData] whose correlation id is the child's parent correlation id.
         * The parent keeps the child's regenerated field and age and gets a new random ephemeral
         * device ID. Without a parent correlation id, unrelated [CorrelationData] is created.
         */
        fun createParentFromChild(childCorrelationData: CorrelationData): CorrelationData {
            // Age and identifiers are read in one locked call so they belong to the same
            // generation.
            val ageAndChildIds = childCorrelationData.getIdentifiersWithAge()
            val childIds = ageAndChildIds.first
            val childAge = ageAndChildIds.second

            val parentCorrelationId = childIds.parentCorrelationId
                    ?: return createNewWithClock(childCorrelationData.clock)
            val childRegenerated = childIds.regenerated

            // Offset the parent's genesis time so that its age
            // matches the child's.
            val parentInfo = AnalyticsInfo.Builder()
            // Example: a child aged 5000 ms gives the parent a genesis 5000 ms before now, so both
            // expire together.
            parentInfo.setGenesisMillis(SystemClock.elapsedRealtime() - childAge)
            parentInfo.setRegenerated(childRegenerated)
            parentInfo.setCorrelationId(parentCorrelationId.toByteArray())
            // A fresh ephemeral device ID, so the parent does not share the child's device ID.
            parentInfo.setLocalEphemeralDeviceId(Identifiers.Companion.zza(null).toByteArray())
            return fromAnalyticsInfo(parentInfo.build(), childCorrelationData.clock)
        }
    }
}
