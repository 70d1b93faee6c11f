package app.ads5

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

// ============ UMP Consent Manager ============
class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    
    // The splash asks before any ad loads; the ad code reads the answer from "can_request_ads", as
    // the settings screen's privacy form stores it.
    fun gatherConsent(context: Context) {
        context.getSharedPreferences("shared_preferences_app", 0).edit()
            .putBoolean("can_request_ads", consentInformation.canRequestAds()).apply()
    }

    companion object {
        @Volatile
        var INSTANCE: ConsentManager? = null
        
        // Double-checked locking: only the first caller's context builds the instance; @Volatile
        // publishes it to other threads.
        fun getInstance(context: Context): ConsentManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: ConsentManager(context).also { INSTANCE = it }
            }
    }
}
