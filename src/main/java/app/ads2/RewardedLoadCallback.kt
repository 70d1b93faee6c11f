/*
 * Receives rewarded ad load results and dispatches them by variant, in the same pattern as the
 * interstitial callback. Variants 0 and 1 report to a holder's or slot's callback; on success they
 * attach the owner's full-screen callback, store the ad in adRef and notify the optional
 * loadListener. Other variants update a RewardedAdState: isLoading is cleared on either outcome,
 * so a new load can start after success or failure, while only a success fills rewardedAd.
 */
package app.ads2

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import app.ads.RewardedAdSlot
import app.reward.RewardedAdState

class RewardedLoadCallback(val target: Any, val variant: Int) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        when (variant) {
            0 -> {
                super.onAdFailedToLoad(p0)
                val holder = target as RewardedAdHolder
                // The error is passed in its full string form, not only its message.
                holder.callback.onAdFailedToLoad(p0.code, p0.toString())
            }

            1 -> {
                super.onAdFailedToLoad(p0)
                val slot = target as RewardedAdSlot
                slot.callback.onAdFailedToLoad(p0.code, p0.toString())
            }


            else -> {
                // A failure leaves any rewardedAd already stored in the state untouched.
                super.onAdFailedToLoad(p0)
                (target as RewardedAdState).isLoading = false
            }
        }
    }

    override fun onAdLoaded(p0: RewardedAd) {
        when (variant) {
            0 -> {
                val ad = p0
                super.onAdLoaded(ad)
                val holder = target as RewardedAdHolder
                holder.callback.onAdLoaded()
                // Ensure full screen content callback is attached
                ad.fullScreenContentCallback = holder.fullScreenCallback
                holder.adRef.ad = ad
                holder.loadListener?.onAdLoaded()
            }

            1 -> {
                val ad = p0
                super.onAdLoaded(ad)
                val slot = target as RewardedAdSlot
                slot.callback.onAdLoaded()
                // The slot branch follows the same order as the holder branch, for the same
                // reason.
                ad.fullScreenContentCallback = slot.fullScreenCallback
                slot.adRef.ad = ad
                slot.loadListener?.onAdLoaded()
            }

            else -> {
                super.onAdLoaded(p0)
                val rewardedAdState = target as RewardedAdState

                p0.onPaidEventListener = object : OnPaidEventListener {
                    override fun onPaidEvent(adValue: AdValue) {
                    }
                }
                // isLoading is cleared just before the new ad replaces any earlier value of
                // rewardedAd.
                rewardedAdState.isLoading = false
                rewardedAdState.rewardedAd = p0

                Log.d("should_load_reward", "onAdLoaded: $p0")


            }
        }
    }
}
