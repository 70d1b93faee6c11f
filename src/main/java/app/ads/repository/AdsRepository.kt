/*
 * A thin facade. loadAds calls InterstitialManager.resetGap unless the user is ad-free, and
 * updateIsShowInterAd clears the gate's showing flag.
 */
package app.ads.repository

import app.ads4.InterstitialManager
import app.core.AdGate
import app.prefs.AppPreferences

/**
 * What view models reach of the ad side: the preferences and the shared non-reward interstitial.
 */
class AdsRepository(
    val preferences: AppPreferences,
    val interstitialManager: InterstitialManager,
    val adGate: AdGate
) {
    /**
     * A screen that wants ads starts with a fresh retry budget, so the next load is not held back
     * by failures on earlier screens. Loading itself needs an activity and is done by the screen.
     */
    fun loadAds() {
        // For an ad-free user the manager is left untouched.
        if (preferences.isAdFree()) {
            return
        }
        InterstitialManager.resetGap(interstitialManager)
    }

    /**
     * Called when the main screen is back in front: no full-screen ad covers it any more, so the
     * gate may allow the next one.
     */
    fun updateIsShowInterAd() {
        // Only the flag changes here; no ad is loaded or shown.
        adGate.adShowing = false
    }
}
