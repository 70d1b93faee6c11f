/*
 * Dispatches full-screen ad lifecycle events by variant, casting target to the owner that variant
 * expects. Variant 5 keeps an app-open manager's showing flags in step: showing sets them and
 * records the show time in preferences, dismissal clears them, drops the shown ad and starts the
 * next load, and a failure to show clears only the gate flag. Variant 6 runs super and then
 * forwards every event to the wrapped callback. Variant 2 reacts only to dismissal.
 */
package app.ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.torvozo.videovoicechanger.valsavia.base.ads.AppOpenManager as AppOpenAdManager
import app.ui.ExportQualityDialog
import app.util.LogUtil

/**
 * Variants: 2 ExportQualityDialog, 5 AppOpenAdManager, 6 a wrapped FullScreenContentCallback
 * (0, 1, 3 and 4 served ad holder classes of a merged ad library that no caller here builds).
 * Any other value only calls super, except on dismiss, where it also casts target to
 * FullScreenContentCallback.
 */
class FullScreenAdCallback(val target: Any, val variant: Int) : FullScreenContentCallback() {
    override fun onAdClicked() {
        when (variant) {
            6 -> {
                super.onAdClicked()
                (target as FullScreenContentCallback).onAdClicked()
            }

            else -> {
                super.onAdClicked()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (variant) {
            2 -> {
                val dialog = target as ExportQualityDialog
                // The dialog reports completion and closes only when the reward was granted;
                // otherwise dismissal of the ad leaves the dialog open and its listener uncalled.
                if (dialog.getRewardUnlockExport().isRewarded) {
                    dialog.listener?.onFinished()
                    dialog.dismiss()
                }
            }

            5 -> {
                val appOpenAdManager = target as AppOpenAdManager
                // Two timestamps are kept: adGate.lastAdTime is taken at dismissal here, while the
                // preference key is written when the ad is shown.
                appOpenAdManager.adGate.adShowing = false
                appOpenAdManager.adGate.lastAdTime = System.currentTimeMillis()
                // The shown ad is dropped before loadAd is called, so the manager holds no
                // consumed ad while the next one is fetched.
                appOpenAdManager.appOpenAd = null
                appOpenAdManager.isShowingAd = false
                // The shared LogUtil.isShowingAd flag mirrors the manager's isShowingAd and is set
                // true again in onAdShowedFullScreenContent.
                LogUtil.isShowingAd = false
                appOpenAdManager.loadAd()
                super.onAdDismissedFullScreenContent()
            }

            else -> {
                super.onAdDismissedFullScreenContent()
                (target as FullScreenContentCallback).onAdDismissedFullScreenContent()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        when (variant) {
            // On a failure to show, only adGate.adShowing is reset; isShowingAd, the LogUtil flag
            // and appOpenAd keep their values and no new load starts here.
            5 -> {
                (target as AppOpenAdManager).adGate.adShowing = false
                super.onAdFailedToShowFullScreenContent(p0)
            }
            6 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as FullScreenContentCallback).onAdFailedToShowFullScreenContent(p0)
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(p0)
            }
        }
    }

    override fun onAdImpression() {
        when (variant) {
            6 -> {
                super.onAdImpression()
                (target as FullScreenContentCallback).onAdImpression()
            }


            else -> {
                super.onAdImpression()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (variant) {
            5 -> {
                super.onAdShowedFullScreenContent()
                val appOpenAdManager = target as AppOpenAdManager
                appOpenAdManager.adGate.adShowing = true
                // apply writes the preference asynchronously, so the call does not wait for the
                // write to reach storage.
                appOpenAdManager.preferences.editor().putLong("show_last_time_open_ad", System.currentTimeMillis())
                    .apply()
                appOpenAdManager.isShowingAd = true
                LogUtil.isShowingAd = true
            }

            6 -> {
                super.onAdShowedFullScreenContent()
                (target as FullScreenContentCallback).onAdShowedFullScreenContent()
            }

            else -> {
                super.onAdShowedFullScreenContent()
            }
        }
    }
}
