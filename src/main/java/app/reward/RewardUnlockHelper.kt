/*
 * unlock starts a preload through the shared state unless the user is premium, and showAd uses the
 * ad in cachedAd at most once per move. cachedAd is cleared before the ad is shown, so a second
 * showAd with no new ad moved in returns without showing anything or calling the callback.
 */
package app.reward

import android.app.Activity
import app.prefs.AppPreferences
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The rewarded ad that unlocks a voice effect. The effect screens move the preloaded ad from
 * preloader into cachedAd, call unlock to preload the next one, then showAd.
 */
class RewardUnlockHelper(
    val rewardedAdState: RewardedAdState,
    val appPreferences: AppPreferences
) {
    // The callers read the shared preload state under this name.
    val preloader: RewardedAdState
        get() = rewardedAdState

    var cachedAd: RewardedAd? = null
    var isRewarded = false

    // A paying user has every effect, so no ad is preloaded for them.
    fun unlock(activity: Activity) {
        if (appPreferences.isPremium()) {
            return
        }
        rewardedAdState.load(activity)
    }

    fun showAd(activity: Activity, callback: FullScreenContentCallback) {
        val shown = cachedAd ?: return
        // An ad shows once, so it is dropped here and the next show needs a new one.
        cachedAd = null
        isRewarded = false
        shown.fullScreenContentCallback = callback
        // The reward listener runs only when the reward is earned, so isRewarded stays false if
        // the user closes the ad early.
        shown.show(activity) { isRewarded = true }
    }
}
