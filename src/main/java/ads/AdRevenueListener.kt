/*
 * Serves three roles: as a ListenerEvent it forwards target and flag to an EventInfoListener, as a
 * paid-event listener it reports banner revenue to AdRevenueTracker and Adjust, and as a success
 * listener it stores flag in preferences. Each role casts target to a different type, so target
 * must match the role in use.
 */
package ads

import analytics.EventInfo
import analytics.EventInfoListener
import android.content.Context
import androidx.core.content.edit
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.facebook.appevents.g_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnSuccessListener
import events.ListenerEvent
import tracking.AdRevenueTracker

class AdRevenueListener(val target: Any, val flag: Boolean) : OnSuccessListener<Void?>, OnPaidEventListener, ListenerEvent {
    override fun invoke(listener: Any?) {
        (listener as EventInfoListener).onEvent(target as EventInfo, flag)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val adapterInfo = (target as AdView).responseInfo?.loadedAdapterResponseInfo!!
        AdRevenueTracker.logAdRevenue(adValue, if (flag) "banner_collapsible" else "banner")
        // valueMicros counts millionths of the currency unit, so 1500000 micros becomes 1.5.
        Adjust.trackAdRevenue(AdjustAdRevenue("admob_sdk").apply { setRevenue(
            adValue.valueMicros / 1000000.0, adValue.currencyCode); setAdRevenueNetwork(
            adapterInfo.adSourceName) })
    }

    override fun onSuccess(it: Void?) = g_2.l(target as Context).edit {
        putBoolean("proxy_retention", flag) }
}
