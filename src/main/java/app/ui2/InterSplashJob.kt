/*
 * Waits three seconds, then navigates straight on if the splash interstitial preference is off.
 * Otherwise it polls every 100 ms until an ad is loaded or 5000 ms have passed since the
 * activity's start time. It then shows the ad or runs the completion action.
 */
package app.ui2

import app.media.DelegateAction
import app.ads.interstitial.InterstitialAdLoader
import app.util.LogUtil
import app.ads.interstitial.InterstitialShowCallback
import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class InterSplashJob(val activity: LaunchActivity) {
    suspend fun run(scope: CoroutineScope) {
        delay(3000L)
        if (!(activity.sharePref.prefs.getBoolean("inter_splash_on_off", true))) {
            activity.navigateNext()
            return
        }
        while (scope.isActive) {
            val i = System.currentTimeMillis() - activity.startTime
            val splashManager = activity.interstitialSplashManager
            // Elapsed time counts from activity.startTime, so the 3000 ms delay counts toward the
            // 5000 ms limit.
            if ((splashManager as InterstitialAdLoader).interstitialAd != null || i >= 5000) {
                val onFinished = DelegateAction(activity, 29)
                val adLoader = splashManager as InterstitialAdLoader
                val interstitialAd = adLoader.interstitialAd
                // When another ad is already showing, the completion action runs directly.
                if (interstitialAd == null || LogUtil.isShowingAd) {
                    onFinished.invoke()
                } else {
                    // Clears the loader's reference before showing, so the same ad is not shown
                    // twice.
                    adLoader.interstitialAd = null
                    interstitialAd.setFullScreenContentCallback(InterstitialShowCallback(1, adLoader, onFinished))
                    interstitialAd.show(activity)
                }
                break
            }
            delay(100L)
        }
    }
}
