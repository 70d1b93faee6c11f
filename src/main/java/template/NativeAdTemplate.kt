/*
 * An ad slot implements all four callbacks. showAd receives isEventCompleted along with the ad,
 * for the slot to use when it shows it.
 */
package template

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A slot waiting for an ad from NativeAdManager.deliverAd: told when the ad is still loading or
 * none can come, and handed the ad once one is ready. A closed slot gets nothing.
 */
interface NativeAdTemplate {
    fun isClosed(): Boolean
    fun onAdPending()
    fun onAdUnavailable()
    fun showAd(ad: NativeAd, isEventCompleted: Boolean)
}
