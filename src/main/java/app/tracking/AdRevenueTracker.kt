/*
 * Turns the ad SDK's paid value into a paid_ad_impression analytics event carrying the amount, its
 * currency and the ad format.
 */
package app.tracking

import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object AdRevenueTracker {

    /**
     * Logs one paid impression to analytics; adFormat names the ad kind ("inter", "banner", ...).
     */
    fun track(adValue: AdValue, adFormat: String) {
        val params = Bundle()
        // valueMicros is in millionths of the currency unit, so 1,500,000 becomes 1.5.
        params.putDouble("value", adValue.valueMicros / 1000000.0)
        params.putString("currency", adValue.currencyCode)
        params.putString("ad_format", adFormat)
        // Each call logs exactly one event, so calling track twice for one impression counts it
        // twice.
        Firebase.analytics.logEvent("paid_ad_impression", params)
    }
}
