package app.nativeads

import android.view.View
import app.adrequest.AdRequest2
import com.torvozo.videovoicechanger.valsavia.base.newAds.BigNativeAdViewObd

/**
 * Fills an onboarding page's native-ad frame from the placement's cache. With no cached ad the
 * frame stays hidden and a load starts for the next page that asks.
 */
class AdLoader2(val adRequest: AdRequest2, val view: BigNativeAdViewObd) {
    fun loadAd(isNightMode: Boolean) {
        val ad = if (view.shouldShowAd) adRequest.source.getAd(adRequest.placement) else null
        if (ad == null) {
            view.visibility = View.GONE
            if (view.shouldShowAd) adRequest.source.loadAd(adRequest.placement)
            return
        }
        adRequest.nativeAd = ad
        view.populateNativeAd(ad, isNightMode)
    }
}
