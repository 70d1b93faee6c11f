/*
 * Handles load results for InterstitialManager's plain requests and drives its retry backoff. Each
 * failure counts up and may widen the gap, and each success stores the ad and resets the gap.
 */
package app.ads4

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(private val manager: InterstitialManager, private val kind: Int) :
    InterstitialAdLoadCallback() {
    /**
     * Both branches do the same steps. Stamping lastLoadTime here is what loadAd measures timeGap
     * against once failCount passes the ignore threshold.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                Log.d("load_ads123", "loadAllPrices onAdFailedToLoad: ")
                manager.failCount++
                manager.lastLoadTime = System.currentTimeMillis()
                manager.isLoading = false
                // increaseGap reads failCount after the increment, so with the default threshold
                // of 2 the gap starts doubling on the fourth consecutive failure.
                InterstitialManager.increaseGap(manager)
            }
            else -> {
                Log.d("load_ads123", "loadNormal onAdFailedToLoad: ")
                manager.failCount++
                manager.lastLoadTime = System.currentTimeMillis()
                manager.isLoading = false
                InterstitialManager.increaseGap(manager)
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(ad)
                InterstitialManager.resetGap(manager)
                Log.d("load_ads123", "loadAllPrices Loaded: ")
                manager.loadedTime = System.currentTimeMillis()
                manager.isLoading = false
                manager.ad = ad
                ad.setOnPaidEventListener(PaidEventListener(this.manager, ad, 0))
            }
            else -> {
                super.onAdLoaded(ad)
                // Only this branch bumps loadCount. loadAd uses its parity to pick between its two
                // ad units, so each success here switches the unit used next.
                manager.loadCount++
                InterstitialManager.resetGap(manager)
                Log.d("load_ads123", "loadNormal Loaded: ")
                manager.loadedTime = System.currentTimeMillis()
                manager.isLoading = false
                manager.ad = ad
                ad.setOnPaidEventListener(PaidEventListener(this.manager, ad, 3))
            }
        }
    }
}
