/*
 * Declares Java-callable static entry points, each taking a nullable rewarded-ad listener and the
 * ad info, plus an error for a show failure. Every body is empty, so a call returns without any
 * effect.
 */
package app.ads.levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

object LevelPlayRewardedCallbacks {
    @JvmStatic
    fun notifyAdOpened(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun notifyAdClosed(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun notifyAdShowFailed(
        listener: LevelPlayRewardedAdListener?,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo
    ) {
    }

    @JvmStatic
    fun notifyAdRewarded(listener: LevelPlayRewardedAdListener?, adInfo: LevelPlayAdInfo) {
    }
}
