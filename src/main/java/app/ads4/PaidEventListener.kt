/*
 * Forwards interstitial paid events to AdRevenueTracker through InterstitialManager.trackRevenue,
 * and to Adjust as admob_sdk revenue credited to the ad source that served the ad. The kind only
 * marks which load path attached the listener: 0 and 3 come from InterstitialLoadCallback, 1 and 2
 * from FloorLoadCallback. All branches report the same values.
 */
package app.ads4

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

class PaidEventListener(
    private val ad: InterstitialAd,
    private val manager: InterstitialManager,
    private val kind: Int
) : OnPaidEventListener {
    /**
     * Takes the same fields in the other argument order; InterstitialLoadCallback uses this form.
     */
    constructor(manager: InterstitialManager, ad: InterstitialAd, kind: Int) : this(ad, manager, kind)

    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            0 -> {
                InterstitialManager.trackRevenue(manager, adValue)
                // The network name comes from the adapter that filled this ad, not from the
                // manager's current ad.
                val adSourceName = ad.responseInfo.getLoadedAdapterResponseInfo()!!.adSourceName
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                // AdValue gives revenue in micros, so 2500 micros becomes 0.0025 in the given
                // currency.
                adjustAdRevenue.setRevenue(adValue.valueMicros.toDouble() / 1000000.0, adValue.currencyCode)
                adjustAdRevenue.setAdRevenueNetwork(adSourceName)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
            1 -> {
                // Kinds 1 and 2 read the source name before calling trackRevenue; otherwise their
                // steps match kind 0.
                val adSourceName2 = ad.responseInfo.getLoadedAdapterResponseInfo()!!.adSourceName
                InterstitialManager.trackRevenue(manager, adValue)
                val adjustAdRevenue2 = AdjustAdRevenue("admob_sdk")
                adjustAdRevenue2.setRevenue(adValue.valueMicros.toDouble() / 1000000.0, adValue.currencyCode)
                adjustAdRevenue2.setAdRevenueNetwork(adSourceName2)
                Adjust.trackAdRevenue(adjustAdRevenue2)
            }
            2 -> {
                val adSourceName3 = ad.responseInfo.getLoadedAdapterResponseInfo()!!.adSourceName
                InterstitialManager.trackRevenue(manager, adValue)
                val adjustAdRevenue3 = AdjustAdRevenue("admob_sdk")
                adjustAdRevenue3.setRevenue(adValue.valueMicros.toDouble() / 1000000.0, adValue.currencyCode)
                adjustAdRevenue3.setAdRevenueNetwork(adSourceName3)
                Adjust.trackAdRevenue(adjustAdRevenue3)
            }
            else -> {
                // Only this branch, used by normal loads (kind 3), logs the event and its micros.
                Log.d("load_ads123", "onPaidEventListener Loaded: ")
                InterstitialManager.trackRevenue(manager, adValue)
                val adSourceName4 = ad.responseInfo.getLoadedAdapterResponseInfo()!!.adSourceName
                val adjustAdRevenue4 = AdjustAdRevenue("admob_sdk")
                Log.d("load_ads123", "onPaidEventListener  adValue.valueMicros: ${adValue.valueMicros}")
                adjustAdRevenue4.setRevenue(adValue.valueMicros.toDouble() / 1000000.0, adValue.currencyCode)
                adjustAdRevenue4.setAdRevenueNetwork(adSourceName4)
                Adjust.trackAdRevenue(adjustAdRevenue4)
            }
        }
    }
}
