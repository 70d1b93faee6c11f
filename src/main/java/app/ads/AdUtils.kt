/*
 * Plain process-wide flags, all false at start; @JvmField exposes them to Java callers as static
 * fields.
 */
package app.ads

/**
 * Whether a rewarded or an interstitial ad is on screen; cleared when a screen leaves for home.
 */
object AdUtils {
    @JvmField
    var isRewardShowing = false

    @JvmField
    var isInterstitialShowing = false

    // Set by the text-to-speech export as it hands over to the ad flow.
    @JvmField
    var isAdFlowActive = false
}
