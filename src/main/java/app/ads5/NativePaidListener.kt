/*
 * Reports each paid impression of a native ad to Adjust, with the branch chosen by type. Type 0
 * sends an ad revenue record and an impression event. Type 1 and all other types log through
 * AdEventLogger with the tag "native" and then send only the revenue record; the other types also
 * write the AdValue to logcat first.
 */
package app.ads5

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import app.adevents.AdEventLogger

// ============ Native ============
class NativePaidListener(
    val nativeAd: NativeAd,
    val type: Int
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (type){
            0 -> {
                // Converts micros to currency units as a Double, so 1_250_000 micros gives 1.25.
                val adRevenue = (adValue.valueMicros * 1.0) / (1_000_000L)
                val currency = adValue.currencyCode
                // Either responseInfo or the loaded adapter info may be null here, and either case
                // gives a null network name.
                val adSource = nativeAd.responseInfo
                    ?.loadedAdapterResponseInfo
                    ?.adSourceName

                AdjustAdRevenue("admob_sdk").apply {
                    setRevenue(adRevenue, currency)
                    setAdRevenueNetwork(adSource)
                    Adjust.trackAdRevenue(this)
                }

                // A separate Adjust event with the same revenue and currency, marked by the
                // partner parameter.
                AdjustEvent("ad_impression_event").apply {
                    setRevenue(adRevenue, currency)
                    addPartnerParameter("AD_IMPRESSION", "Purchase")
                    Adjust.trackEvent(this)
                }
            }
            1 -> {
                // Type 1 reads the response before it logs the paid event, while the catch-all
                // branch logs first.
                val response = nativeAd.responseInfo?.loadedAdapterResponseInfo!!
                AdEventLogger.logPaidEvent(adValue,"native")
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")

                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode
                val source = response.adSourceName

                // Dividing by a Double literal gives the same conversion as in type 0.
                adjustAdRevenue.setRevenue(valueMicros / 1000000.0, currencyCode)
                adjustAdRevenue.setAdRevenueNetwork(source)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
            else ->{
                // Writes the raw AdValue to logcat at debug level before the usual reporting.
                Log.d("ádasdsa", "onAdLoaded: $adValue")
                AdEventLogger.logPaidEvent(adValue,"native")
                val response = nativeAd.responseInfo?.loadedAdapterResponseInfo!!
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
