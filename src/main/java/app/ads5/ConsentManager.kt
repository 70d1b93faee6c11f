package app.ads5

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

// ============ UMP Consent Manager ============
class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    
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
