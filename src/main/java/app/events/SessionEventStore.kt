/*
 * Groups app events by access-token/app-id pair into one SessionEventsState per pair, creating a
 * state the first time a pair is seen. addEvents walks persisted events pair by pair, gets or
 * creates that pair's state and appends each event, while getEventCount sums the counts the states
 * have gathered. Every public method is synchronized on the store, so reads and first-time inserts
 * into stateMap do not interleave.
 */
package app.events

import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.PersistedEvents
import com.facebook.appevents.SessionEventsState
import com.facebook.internal.AttributionIdentifiers

/**
 * Both branches of the init block give stateMap a new empty HashMap, so kind does not change what
 * the store holds.
 */
class SessionEventStore(kind: Int) {
    val stateMap: HashMap<AccessTokenAppIdPair, SessionEventsState>

    init {
        when (kind) {
            1 -> stateMap = HashMap()
            else -> {
                stateMap = HashMap()
                HashMap<Any, Any>()
            }
        }
    }

    @Synchronized
    fun getSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? = stateMap[accessTokenAppIdPair]

    @Synchronized
    fun getAccessTokenAppIdPairs(): Set<AccessTokenAppIdPair> = stateMap.keys

    @Synchronized
    fun getEventCount(): Int {
        // Example: two sessions holding 3 and 4 accumulated events give a count of 7.
        var count = 0
        for (session in stateMap.values) {
            count += session.accumulatedEventCount
        }
        return count
    }

    @Synchronized
    fun getOrCreateSession(accessTokenAppIdPair: AccessTokenAppIdPair): SessionEventsState? {
        // A state is built only when the pair has none yet, and building it needs attribution
        // identifiers from the application context.
        var session = stateMap[accessTokenAppIdPair]
        if (session == null) {
            val appContext = FacebookSdk.getApplicationContext()
            val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(appContext)
            if (attributionIdentifiers != null) {
                session = SessionEventsState(attributionIdentifiers, B1.a_2.h(appContext))
            }
        }
        // When those identifiers are null, nothing is stored and null is returned, so a later call
        // tries again.
        if (session == null) return null
        // For a pair that already has a state this puts the same object back, which leaves the map
        // unchanged.
        stateMap[accessTokenAppIdPair] = session
        return session
    }

    @Synchronized
    fun addEvents(persistedEvents: PersistedEvents) {
        // The entries are read only when x3.a_2 does not flag the object; a failed read is handed to it.
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        if (!x3.a_2.b(persistedEvents)) {
            try {
                entries = persistedEvents.events.entries
            } catch (e: Throwable) {
                x3.a_2.a(persistedEvents, e)
            }
        }
        // If entries stayed null because the object was flagged or the read failed, the method
        // returns without adding anything.
        for ((key, value) in entries ?: return) {
            val session = getOrCreateSession(key)
            // Events for a pair whose state cannot be created are dropped.
            if (session != null) {
                for (event in value) {
                    session.addEvent(event)
                }
            }
        }
    }
}
