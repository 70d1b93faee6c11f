/*
 * One mutable flag shared by the whole process; it starts as false.
 */
package app.util

/**
 * Whether a full-screen ad is on screen right now, set by the full-screen ad callbacks; the launch
 * screen shows no splash interstitial over it.
 */
object LogUtil {
    @JvmField
    var isShowingAd = false
}
