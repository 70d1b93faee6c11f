/*
 * Builds a parameter bundle from the AdValue and logs it with Firebase Analytics under the
 * ad_impression event, with the platform fixed to admob.
 */
package app.adevents

import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * Reports an ad's paid event (its revenue) to analytics, tagged with the ad format.
 */
object AdEventLogger {
    fun logPaidEvent(adValue: AdValue, adFormat: String) {
        // Example: 1 500 000 micros in USD is logged as value 1.5 with currency USD.
        val params = Bundle().apply {
            putString("ad_platform", "admob")
            putString("ad_format", adFormat)
            putString("currency", adValue.currencyCode)
            // Micros to the currency unit, as analytics expects the value.
            putDouble("value", adValue.valueMicros / 1_000_000.0)
        }
        Firebase.analytics.logEvent("ad_impression", params)
    }
}
