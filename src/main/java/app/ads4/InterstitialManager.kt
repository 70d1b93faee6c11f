/*
 * Loads and shows one interstitial at a time under a failure backoff, while the load callbacks
 * write results back into its public fields. loadAd passes a chain of gates before requesting:
 * consent flag, in-flight load, cached ad, ad-free, and backoff window. showAd shows a fresh,
 * allowed ad, or else completes the caller at once and starts a new load.
 */
package app.ads4

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.ads.BaseAdManager
import app.callbacks.AdCallback
import app.core.AdGate
import app.prefs.AppPreferences
import app.tracking.AdRevenueTracker
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialManager(
    val config: AppPreferences,
    val adState: AdGate,
    val context: Context
) : BaseAdManager(adState) {
    var ad: InterstitialAd? = null
    var lastLoadTime: Long = 0
    var failCount: Int = 0
    var loadedTime: Long = 0
    var loadCount: Int = 0
    /**
     * This is the current wait between retries in milliseconds. It starts at min_time_gap_key
     * (default 5000), and resetGap returns it there.
     */
    var timeGap: Long = config.prefs.getLong("min_time_gap_key", 5000)

    companion object {
        @JvmStatic
        fun increaseGap(manager: InterstitialManager) {
            // Doubling starts one failure later than loadAd's wait check. With the default of 2,
            // the third failure waits 5000 ms, the fourth doubles the gap to 10000, the fifth to
            // 20000, and the sixth is capped at 30000.
            if (manager.failCount > manager.config.prefs.getInt("ignore_gap_time_reload_number", 2) + 1) {
                manager.timeGap *= 2
            }
            if (manager.timeGap > manager.config.prefs.getLong("max_time_gap_key", 30000)) {
                manager.timeGap = manager.config.prefs.getLong("max_time_gap_key", 30000)
            }
        }

        @JvmStatic
        fun resetGap(manager: InterstitialManager) {
            // Every success path calls this, so one good load clears all backoff.
            manager.timeGap = manager.config.prefs.getLong("min_time_gap_key", 5000)
            manager.failCount = 0
            manager.lastLoadTime = 0
        }

        @JvmStatic
        fun trackRevenue(manager: InterstitialManager, adValue: AdValue) {
            val ad = manager.ad!!
            ad.responseInfo.loadedAdapterResponseInfo!!
            AdRevenueTracker.track(adValue, "inter")
        }
    }

    fun loadAd(activity: AppCompatActivity, isSplash: Boolean) {
        if (!activity.getSharedPreferences("shared_preferences_app", 0).getBoolean("can_request_ads", false)) {
            return
        }
        if (isLoading) {
            return
        }
        if (ad != null) {
            return
        }
        if (config.isAdFree()) {
            return
        }
        if (failCount > config.prefs.getInt("ignore_gap_time_reload_number", 2)) {
            Log.e(
                "timeGapValid:",
                "${System.currentTimeMillis() - lastLoadTime}, total time: $timeGap"
            )
            // This amounts to requiring now - lastLoadTime > timeGap. With lastLoadTime 1000 and
            // timeGap 5000, a call at 6000 returns and one at 6001 proceeds.
            if (System.currentTimeMillis() - timeGap <= lastLoadTime) {
                return
            }
        }
        // Set before the request so that overlapping calls return early until a load callback
        // clears it.
        isLoading = true
        val f = config.prefs
        if (f.getBoolean("monetization_key", false) && !isSplash) {
            val baseBindingDialog = BaseBindingDialog(this, activity, 0)
            InterstitialAd.load(
                activity as Context,
                "ca-app-pub-0000000000000000/1111111111",
                AdRequest.Builder().build(),
                FloorLoadCallback(baseBindingDialog, this, 0)
            )
        } else {
            // Alternate between two ad units on successive normal loads
            val adUnitId = if (loadCount % 2 == 0) "ca-app-pub-0000000000000000/2222222222" else "ca-app-pub-0000000000000000/3333333333"
            InterstitialAd.load(
                activity as Context,
                adUnitId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(this, 1)
            )
        }
    }

    fun showAd(activity: AppCompatActivity, callback: AdCallback) {
        this.callback = callback
        val loadedAd = ad
        if (loadedAd != null && System.currentTimeMillis() - config.prefs.getLong("show_last_time_inter_none_reward", 0) >= app.ads.AdRules.minInterstitialGapMs && System.currentTimeMillis() - loadedTime < 3600000 && adState.isAdAllowed()) {
            adState.adShowing = true
            loadedAd.setFullScreenContentCallback(app.ads.interstitial.InterstitialShowCallback(2, this, activity))
            loadedAd.show(activity)
        } else {
            (this.callback as AdCallback?)?.onComplete()
            this.callback = null
            if (loadedAd != null && System.currentTimeMillis() - loadedTime >= 3600000) {
                // Only an ad older than an hour is dropped. A fresh ad that was held back by the
                // timing or adState check stays cached, so the loadAd below returns early.
                ad = null
            }
            loadAd(activity, false)
        }
    }
}
