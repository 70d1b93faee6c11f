/*
 * Builds a Google Mobile Ads banner for the container, with an adaptive width and a unit chosen by
 * collapsible. It reports revenue to AdRevenueTracker on each paid event and calls onResult from
 * the load listener.
 */
package app.banner

import android.app.Activity
import android.widget.FrameLayout
import app.tracking.AdRevenueTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerHelperImpl : BannerHelper {
    override fun loadBanner(activity: Activity, container: FrameLayout, collapsible: Boolean, onResult: (Boolean) -> Unit) {
        // A fresh AdView is made on every call, so repeated calls add further views to the same
        // container.
        val adView = AdView(activity)
        // Collapsible banners come from their own unit, so their revenue can be told apart.
        adView.setAdUnitId(if (collapsible) "ca-app-pub-0000000000000000/7777777777" else "ca-app-pub-0000000000000000/8888888888")
        val metrics = activity.resources.displayMetrics
        // An unmeasured container falls back to the screen width.
        val widthPx = if (container.width > 0) container.width else metrics.widthPixels
        // The adaptive size takes dp: a width of 1080 px at density 2.75 gives 392.7, truncated to
        // 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (widthPx / metrics.density).toInt()))
        adView.setOnPaidEventListener { adValue ->
            AdRevenueTracker.track(adValue, if (collapsible) "banner_collapsible" else "banner")
        }
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onResult(true)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                onResult(false)
            }
        })
        // The view is added before loadAd, so it sits in the container even if loading fails; the
        // use case hides the container when the result is false.
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
