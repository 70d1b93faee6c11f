/*
 * A Function0 given as the fallback of a floor load, so each failed step starts the next load.
 * Kind 0 leads into kind 1, and kind 1 ends the chain.
 */
package app.ads4

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The floor fallbacks of InterstitialManager's monetized load: kind 0 runs when the high floor
 * failed and tries the medium floor; kind 1 runs when the medium floor failed and tries the
 * all-prices unit. isLoading stays true along the chain until a load callback clears it.
 */
class BaseBindingDialog(
    private val manager: InterstitialManager,
    private val activity: AppCompatActivity,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Any kind other than 0 takes the last step, whose InterstitialLoadCallback is given no
        // further fallback.
        when (kind) {
            // The medium-floor load's callback gets a kind 1 instance as its fallback, so its
            // failure falls through to the all-prices unit.
            0 -> InterstitialAd.load(
                activity as Context,
                "ca-app-pub-0000000000000000/4444444444",
                AdRequest.Builder().build(),
                FloorLoadCallback(BaseBindingDialog(manager, activity, 1), manager, 1)
            )
            else -> InterstitialAd.load(
                activity as Context,
                "ca-app-pub-0000000000000000/5555555555",
                AdRequest.Builder().build(),
                InterstitialLoadCallback(manager, 0)
            )
        }
    }
}
