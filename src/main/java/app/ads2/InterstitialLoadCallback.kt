/*
 * Receives interstitial load results and dispatches them by variant. Variants 0 and 1 report the
 * outcome to a holder's or slot's callback; on success they also attach the owner's full-screen
 * callback, store the ad in adRef and notify the optional loadListener. Other variants drive an
 * InterstitialAdLoader that moves through its adUnitIds on each failure and retries until the
 * bound is reached, clearing isLoading on every path.
 */
package app.ads2

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads.InterstitialAdSlot
import app.helper.AdUtils
import app.ads.interstitial.InterstitialAdLoader
import app.util.CollectionsHelper

class InterstitialLoadCallback(val target: Any, val variant: Int) :
    InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        when (variant) {
            0 -> {
                super.onAdFailedToLoad(p0)
                val holder = target as InterstitialAdHolder
                // The error is passed in its full string form rather than only its message, unlike
                // the banner forwarder.
                holder.callback.onAdFailedToLoad(p0.code, p0.toString())
            }

            1 -> {
                super.onAdFailedToLoad(p0)
                val slot = target as InterstitialAdSlot
                slot.callback.onAdFailedToLoad(p0.code, p0.toString())
            }


            else -> {
                super.onAdFailedToLoad(p0)
                Log.d("log_id_inter_splash", "onAdFailedToLoad: ${p0.message}")
                val interAd = target as InterstitialAdLoader
                // While idIndex is below the bound CollectionsHelper.lastIndex gives for
                // adUnitIds, each failure moves to the next id and reloads; with a bound of 2,
                // failures at indexes 0 and 1 retry at 1 and 2, and a failure at 2 only clears
                // isLoading. idIndex is not reset here.
                if (interAd.idIndex < CollectionsHelper.lastIndex(interAd.adUnitIds)) {
                    interAd.idIndex++
                    interAd.isLoading = false
                    interAd.load()
                }else{
                    interAd.isLoading = false
                }
            }
        }
    }

    override fun onAdLoaded(p0: InterstitialAd) {
        when (variant) {
            0 -> {
                val ad = p0
                super.onAdLoaded(ad)
                val holder = target as InterstitialAdHolder
                holder.callback.onAdLoaded()
                // Ensure full screen content callback is attached
                ad.fullScreenContentCallback = holder.fullScreenCallback
                holder.adRef.ad = ad
                holder.loadListener?.onAdLoaded()
            }

            1 -> {
                val ad = p0
                super.onAdLoaded(ad)
                val slot = target as InterstitialAdSlot
                slot.callback.onAdLoaded()
                ad.fullScreenContentCallback = slot.fullScreenCallback
                slot.adRef.ad = ad
                slot.loadListener?.onAdLoaded()
            }

            else -> {
                val interAd = target as InterstitialAdLoader
                interAd.interstitialAd = p0

                // The ad is stored and handed to AdUtils before isLoading is cleared.
                AdUtils.onInterstitialLoaded(p0)
                interAd.isLoading = false
            }
        }
    }
}
