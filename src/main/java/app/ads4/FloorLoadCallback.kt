/*
 * Handles load results for interstitial requests that carry a secondary callback. On success it
 * stores the ad on the InterstitialManager and clears its backoff. On failure it only runs the
 * supplied callback.
 */
package app.ads4

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * InterstitialManager.loadAd only ever passes kind 0. Any other value takes the second branch,
 * which differs only in its log text and in tagging revenue with PaidEventListener kind 2 instead
 * of 1.
 */
class FloorLoadCallback(private val callback: Function0<*>, private val manager: InterstitialManager, private val kind: Int) : InterstitialAdLoadCallback() {
    /**
     * Leaves isLoading, failCount, lastLoadTime and the gap untouched; only the callback reacts to
     * the failure.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                Log.d("load_ads123", "loadHighFloor onAdFailedToLoad: ")
                callback.invoke()
            }
            else -> {
                Log.d("load_ads123", "loadMediumFloor onAdFailedToLoad: ")
                callback.invoke()
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(ad)
                InterstitialManager.resetGap(manager)
                Log.d("load_ads123", "loadHighFloor Loaded: ")
                manager.loadedTime = System.currentTimeMillis()
                manager.isLoading = false
                manager.ad = ad
                ad.setOnPaidEventListener(PaidEventListener(ad, this.manager, 1))
            }
            else -> {
                super.onAdLoaded(ad)
                InterstitialManager.resetGap(manager)
                Log.d("load_ads123", "loadMediumFloor Loaded: ")
                manager.loadedTime = System.currentTimeMillis()
                manager.isLoading = false
                manager.ad = ad
                ad.setOnPaidEventListener(PaidEventListener(ad, this.manager, 2))
            }
        }
    }
}
