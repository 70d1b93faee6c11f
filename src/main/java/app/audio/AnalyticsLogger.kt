package app.audio

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsLogger {

    fun logEvent(event: StateBaseUsed) {
        // The event is named by its constant in lower case, as its params also carry it.
        val analytics = Firebase.analytics
        analytics.logEvent(event.name.lowercase(), event.params)
    }
}
