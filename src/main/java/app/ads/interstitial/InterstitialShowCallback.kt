/*
 * Both show outcomes end the same way for each kind. The splash kind frees the loader and moves
 * the launch on. The other kind clears the manager's showing flag, records the time if the ad was
 * seen, drops the ad, notifies the waiting screen and loads a replacement.
 */
package app.ads.interstitial

import androidx.appcompat.app.AppCompatActivity
import app.ads4.InterstitialManager
import app.callbacks.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * The app's interstitial show callbacks, merged by the shrinker (which had put them in the
 * mediation package): kind 1 is the splash
 * interstitial (target InterstitialAdLoader, extra the Function0 that moves the launch on), kind 2
 * InterstitialManager's non-reward interstitial (extra the activity it was shown on).
 */
class InterstitialShowCallback(private val kind: Int, private val target: Any, private val extra: Any) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        when (kind) {
            1 -> splashDone()
            else -> interstitialDone(true)
        }
    }

    /**
     * A failed show passes false, so no time is stored and the gap does not restart.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        when (kind) {
            1 -> splashDone()
            else -> interstitialDone(false)
        }
    }

    private fun splashDone() {
        // The loader already dropped the shown ad; the launch goes on whether it was seen or not.
        (target as InterstitialAdLoader).isLoading = false
        (extra as Function0<*>).invoke()
    }

    /**
     * Any kind but 1 lands here, so target and extra must be an InterstitialManager and an
     * AppCompatActivity, or the casts throw.
     */
    private fun interstitialDone(shown: Boolean) {
        val manager = target as InterstitialManager
        val activity = extra as AppCompatActivity
        manager.adState.adShowing = false
        // Only a shown ad starts the gaps that showAd and the gate check.
        if (shown) {
            val now = System.currentTimeMillis()
            manager.adState.lastAdTime = now
            // Stored in preferences as well as in memory, so the last show time survives the
            // process.
            manager.config.editor().putLong("show_last_time_inter_none_reward", now).apply()
        }
        // The ad is single use: drop it, let the screen go on, then load the next one.
        manager.ad = null
        (manager.callback as AdCallback?)?.onComplete()
        // Cleared after the call, so this screen's callback is not invoked again by a later ad.
        manager.callback = null
        manager.loadAd(activity, false)
    }
}
