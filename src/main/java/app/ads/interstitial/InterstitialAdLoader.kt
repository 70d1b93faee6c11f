/*
 * Holds at most one request and one ad at a time. Each failure moves idIndex on and retries, and a
 * stored ad blocks further loads until it is set back to null.
 */
package app.ads.interstitial

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The splash interstitial: loads one ad, trying the ad unit ids in order until one fills. The
 * launch screen polls interstitialAd and takes the ad out before showing it.
 */
class InterstitialAdLoader(val context: Context, fallbackIds: List<String>) {
    val adUnitIds: List<String> = fallbackIds
    /**
     * Advanced only on failure here, so a later load starts at the last id reached, not at the
     * first.
     */
    var idIndex = 0
    var isLoading = false
    var interstitialAd: InterstitialAd? = null

    fun load() {
        // Without consent, or with a request already out or an ad waiting, nothing is requested.
        if (!context.getSharedPreferences("shared_preferences_app", 0).getBoolean("can_request_ads", false)) {
            return
        }
        // The empty check keeps adUnitIds[idIndex] from throwing on an empty list.
        if (isLoading || interstitialAd != null || adUnitIds.isEmpty()) {
            return
        }
        isLoading = true
        InterstitialAd.load(context, adUnitIds[idIndex], AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                // The ad is stored before isLoading is cleared, so a poller that waits for
                // isLoading finds it set.
                interstitialAd = ad
                isLoading = false
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Log.d("log_id_inter_splash", "onAdFailedToLoad: ${error.message}")
                isLoading = false
                // Falls back to the next id; after the last one the splash goes on without an ad.
                if (idIndex < adUnitIds.lastIndex) {
                    idIndex++
                    load()
                }
            }
        })
    }
}
