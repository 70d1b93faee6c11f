/*
 * Gives static, empty handlers for the LevelPlay banner events: load, display, load failure,
 * click, expand and collapse. Each body is empty, so calling one has no effect. The listener,
 * which may be null, and the ad info and error arguments are never read.
 */
package app.mediation

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

/**
 * No-op default handlers for LevelPlay banner events.
 */
object LevelPlayBannerLogger {

    @JvmStatic
    fun onBannerAdLoaded(callerClass: LevelPlayBannerAdViewListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun onBannerAdDisplayed(callerClass: LevelPlayBannerAdViewListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun onBannerAdLoadFailed(
        callerClass: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError
    ) {
    }

    @JvmStatic
    fun onBannerAdClicked(callerClass: LevelPlayBannerAdViewListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun onBannerAdExpanded(callerClass: LevelPlayBannerAdViewListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun onBannerAdCollapsed(callerClass: LevelPlayBannerAdViewListener?, adInfo: LevelPlayAdInfo) {
    }
}
