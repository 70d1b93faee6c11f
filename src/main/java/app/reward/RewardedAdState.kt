/*
 * load sends a request only when the stored flag is true, isLoading is false and no ad is held, so
 * calls made while a request is out are dropped. The success callback clears isLoading and stores
 * the ad; a failure only clears isLoading, so a later load can try again. ad and rewardedAd are
 * one slot, and a taker must set it to null or load keeps skipping.
 */
package app.reward

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The preloaded rewarded ad, shared by the reward unlock helpers: the load callback stores it and
 * a helper takes it out before showing.
 */
class RewardedAdState {
    var isLoading = false
    var rewardedAd: RewardedAd? = null

    // The helpers' callers know the same ad as ad.
    var ad: RewardedAd?
        get() = rewardedAd
        set(value) {
            rewardedAd = value
        }

    /**
     * Preloads one ad unless one is held or already on its way; without consent nothing is
     * requested.
     */
    fun load(context: Context) {
        // Mode 0 is MODE_PRIVATE, and a missing flag reads as false, so no request goes out until
        // the flag has been written as true.
        if (!context.getSharedPreferences("shared_preferences_app", 0).getBoolean("can_request_ads", false)) {
            return
        }
        if (isLoading || rewardedAd != null) {
            return
        }
        isLoading = true
        RewardedAd.load(context, "ca-app-pub-0000000000000000/6666666666", AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                super.onAdLoaded(ad)
                isLoading = false
                rewardedAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                isLoading = false
            }
        })
    }
}
