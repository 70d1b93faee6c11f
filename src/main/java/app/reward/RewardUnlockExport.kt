/*
 * prepare asks the shared RewardedAdState for a preload unless the user is premium. show takes the
 * ad that the dialog moved in, attaches the caller's callback and shows it. When ad is null, show
 * returns without showing anything and without calling the callback.
 */
package app.reward

import android.app.Activity
import app.prefs.AppPreferences
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The rewarded ad that unlocks a higher export quality. The export dialog moves the preloaded ad
 * from state into ad, prepares the next one and shows; isRewarded tells its dismiss callback
 * whether the user watched it through.
 */
class RewardUnlockExport(
    val rewardedAdState: RewardedAdState,
    val appPreferences: AppPreferences
) {
    // The callers read the shared preload state under this name.
    val state: RewardedAdState
        get() = rewardedAdState

    var ad: RewardedAd? = null
    var isRewarded = false

    // A paying user needs no unlock, so no ad is preloaded for them.
    fun prepare(activity: Activity) {
        if (appPreferences.isPremium()) {
            return
        }
        rewardedAdState.load(activity)
    }

    fun show(activity: Activity, callback: FullScreenContentCallback) {
        val shown = ad ?: return
        // An ad shows once, so it is dropped here and the next show needs a new one.
        ad = null
        // Cleared before each show so that a reward earned on the previous ad cannot count for
        // this one.
        isRewarded = false
        shown.fullScreenContentCallback = callback
        shown.show(activity) { isRewarded = true }
    }
}
