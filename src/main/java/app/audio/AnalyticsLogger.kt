package app.audio

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AnalyticsLogger {

    fun logEvent(event: StateBaseUsed) {
        // Passes null as the event name, so only event.params carries data.
        val analytics = Firebase.analytics
        analytics.logEvent(null, event.params)
    }
}
