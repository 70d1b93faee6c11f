/*
 * Keeps the deprecated-event rules in a shared object and applies them to lists of app events.
 * loadDeprecatedConfigs parses a JSON object keyed by event name. Names flagged
 * is_deprecated_event go into a set, and every other event gets a DeprecatedEventConfig with its
 * deprecated_param list. filterDeprecatedEvents removes listed names in place, but only after
 * filterEnabled is set, so a load has to come first for anything to be removed. Both methods stop
 * when FensaTixHandler reports the class as crashed.
 */
package app.analytics

import com.facebook.appevents.AppEvent
import com.facebook.internal.G_2
import com.facebook.internal.w_2
import com.facebook.q_2
import app.fensatix.FensaTixHandler
import org.json.JSONObject

internal object DeprecatedEventFilter {
    /**
     * Cleared only after the JSON parses, then filled with one entry per event that is not
     * flagged.
     */
    @JvmField
    val deprecatedEventConfigs = ArrayList<DeprecatedEventConfig>()
    /**
     * loadDeprecatedConfigs only ever adds to this set, so names from earlier loads stay in it.
     */
    @JvmField
    val deprecatedEventNames = HashSet<String>()
    /**
     * While this is false, the list passes through untouched.
     */
    @JvmField
    var filterEnabled: Boolean = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent?>) {
        if (FensaTixHandler.isCrashed(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!this.filterEnabled) {
                return
            }

            // Removing through the iterator changes the caller's list in place, so events named
            // [a, b, a] with a deprecated become [b].
            val iterator: MutableIterator<AppEvent?> = events.iterator()

            while (iterator.hasNext()) {
                // A null element makes this cast throw, and the catch below then hands the error
                // to FensaTixHandler, keeping the removals already made.
                val event = iterator.next() as AppEvent
                val eventName = event.e
                val containsDeprecatedEventName = this.deprecatedEventNames.contains(eventName)
                if (containsDeprecatedEventName) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            FensaTixHandler.handleThrowable(DeprecatedEventFilter::class.java, e)
        }
    }

    @Synchronized
    fun loadDeprecatedConfigs() {
        if (FensaTixHandler.isCrashed(this)) {
            return
        }

        try {
            val settings = w_2.k(q_2.b(), false)
            if (settings == null) {
                return
            }

            val json = settings.l
            // Returning before clear keeps the configs from the previous load.
            if (json == null || json.length <= 0) {
                return
            }
            // Malformed text throws here and falls to the Exception catch, which returns before
            // clear runs.
            val jsonObject = JSONObject(json)
            deprecatedEventConfigs.clear()

            val eventNameIterator = jsonObject.keys()

            while (eventNameIterator.hasNext()) {
                val eventName = eventNameIterator.next()
                val eventObject = jsonObject.getJSONObject(eventName)
                if (eventObject != null) {
                    // A missing flag counts as false, so that event gets a config.
                    if (eventObject.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        val deprecatedParamJSONArray = eventObject.optJSONArray("deprecated_param")
                        var deprecatedParam = ArrayList<String>()

                        val deprecatedEventConfig = DeprecatedEventConfig()
                        deprecatedEventConfig.eventName = eventName
                        // An event without deprecated_param still gets a config, with an empty
                        // list.
                        deprecatedEventConfig.deprecatedParams = deprecatedParam

                        if (deprecatedParamJSONArray != null) {
                            deprecatedEventConfig.deprecatedParams =
                                G_2.g(deprecatedParamJSONArray)
                        }

                        deprecatedEventConfigs.add(deprecatedEventConfig)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions end the load silently, and only other Throwables reach handleThrowable.
            return
        } catch (e: Throwable) {
            FensaTixHandler.handleThrowable(this, e)
        }
    }

}
