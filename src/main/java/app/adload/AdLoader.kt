/*
 * Checks the load condition and stored consent before a banner request, sizes the banner to the
 * screen width, and passes the view on only if the show condition still allows it when the ad
 * arrives.
 */
package app.adload

import android.app.Activity
import android.content.Context
import app.ads.condition.LoadCondition
import app.ads.condition.ShowCondition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The launch screen's banner loader. The injector builds one per launch activity and hands it the
 * shared conditions; a loaded banner goes to onLoaded (AdLoadCallback kind 3 puts it into the
 * launch screen's banner frame).
 */
class AdLoader(val context: Context) {
    /**
     * Both must be set before loadBanner runs, or reading them throws.
     */
    lateinit var showCondition: ShowCondition
    lateinit var loadCondition: LoadCondition

    fun loadBanner(activity: Activity, adUnitId: String, onLoaded: (AdView) -> Unit) {
        // A paying user loads no banner, and without consent no ad may be requested.
        if (loadCondition.state.isOn()) {
            return
        }
        // Consent is read fresh from this preferences file on every call, and an absent key counts
        // as no consent.
        if (!context.getSharedPreferences("shared_preferences_app", 0).getBoolean("can_request_ads", false)) {
            return
        }
        val adView = AdView(activity)
        adView.setAdUnitId(adUnitId)
        val metrics = activity.resources.displayMetrics
        // The adaptive size takes the width in dp: 1080 px at density 2.75 gives 392.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (metrics.widthPixels / metrics.density).toInt()))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Checked again on arrival: a purchase made while loading keeps the banner off screen.
                if (!showCondition.state.isOn()) {
                    onLoaded(adView)
                }
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }
}
