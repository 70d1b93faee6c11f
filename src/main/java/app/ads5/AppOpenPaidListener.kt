/*
 * Reports each paid impression of an app-open ad to Adjust. The branch depends on the type given
 * at construction: type 0 sends an ad revenue record and an impression event, and any other type
 * logs through AdEventLogger and then sends only the revenue record.
 */
package app.ads5

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import app.adevents.AdEventLogger

// ============ AppOpen ============
class AppOpenPaidListener(
    val ad: AppOpenAd,
    val type: Int
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (type){
            0 -> {
                // Multiplying by 1.0 first keeps this from being Long division, so 2_500_000
                // micros gives 2.5, not 2.
                val adRevenue = (adValue.valueMicros * 1.0) / (1_000_000L)
                val currency = adValue.currencyCode
                // The safe call gives a null network name when no adapter response is loaded.
                val adSource = ad.responseInfo
                    .loadedAdapterResponseInfo
                    ?.adSourceName

                AdjustAdRevenue("admob_sdk").apply {
                    setRevenue(adRevenue, currency)
                    setAdRevenueNetwork(adSource)
                    Adjust.trackAdRevenue(this)
                }

                // Sends the same revenue a second time, as an event that carries the partner
                // parameter.
                AdjustEvent("ad_impression_event").apply {
                    setRevenue(adRevenue, currency)
                    addPartnerParameter("AD_IMPRESSION", "Purchase")
                    Adjust.trackEvent(this)
                }
            }
            else ->{
                val response = ad.responseInfo.loadedAdapterResponseInfo!!
                // This branch tags the log entry "app_open" before it builds the Adjust record.
                AdEventLogger.logPaidEvent(adValue,"app_open")
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")

                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode
                val source = response.adSourceName

                adjustAdRevenue.setRevenue(valueMicros / 1000000.0, currencyCode)
                adjustAdRevenue.setAdRevenueNetwork(source)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
        }

    }
}
