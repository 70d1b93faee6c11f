/*
 * Receives the Google Mobile Ads initialization-complete callback; it reads App.app and ignores
 * the status.
 */
package app.core

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.torvozo.videovoicechanger.valsavia.ui.App

class AdInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val applicationClass = App.app
    }
}
