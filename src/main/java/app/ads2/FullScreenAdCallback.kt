package app.ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.ads.InterstitialAdSlot
import app.ads.RewardedAdSlot
import com.torvozo.videovoicechanger.valsavia.base.ads.AppOpenManager as AppOpenAdManager
import app.ui.ExportQualityDialog
import app.util.LogUtil

/**
 * Variants: 0 InterstitialAdHolder, 1 RewardedAdHolder, 2 ExportQualityDialog, 3
 * InterstitialAdSlot, 4 RewardedAdSlot, 5 AppOpenAdManager, 6 a wrapped FullScreenContentCallback.
 * Any other value only calls super, except on dismiss, where it also casts target to
 * FullScreenContentCallback.
 */
class FullScreenAdCallback(val target: Any, val variant: Int) : FullScreenContentCallback() {
    override fun onAdClicked() {
        when (variant) {
            0 -> {
                super.onAdClicked()
                (target as InterstitialAdHolder).callback.onAdClicked()
            }

            1 -> {
                super.onAdClicked()
                (target as RewardedAdHolder).callback.onAdClicked()
            }

            3 -> {
                super.onAdClicked()
                (target as InterstitialAdSlot).callback.onAdClicked()
            }

            4 -> {
                super.onAdClicked()
                (target as RewardedAdSlot).callback.onAdClicked()
            }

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
            0 -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialAdHolder).callback.onAdClosed()
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedAdHolder).callback.onAdClosed()
            }

            // The dialog finishes and closes only when the reward was earned. If the ad is closed
            // early, the dialog stays open and the super call is skipped.
            2 -> {
                val dialog = target as ExportQualityDialog
                if (dialog.rewardUnlockExport.isRewarded) {
                    dialog.listener?.onFinished()
                    dialog.dismiss()
                }
            }

            3 -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialAdSlot).callback.onAdClosed()
            }

            4 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedAdSlot).callback.onAdClosed()
            }

            // The shown ad is single use, so it is dropped and a new one is requested. Both
            // showing flags are cleared first, and lastAdTime marks the end of the ad.
            5 -> {
                val appOpenAdManager = target as AppOpenAdManager
                appOpenAdManager.adGate.adShowing = false
                appOpenAdManager.adGate.lastAdTime = System.currentTimeMillis()
                appOpenAdManager.appOpenAd = null
                appOpenAdManager.isShowingAd = false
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
            0 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as InterstitialAdHolder).callback.onAdFailedToShow(p0.code, p0.toString())
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as RewardedAdHolder).callback.onAdFailedToShow(p0.code, p0.toString())
            }

            3 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as InterstitialAdSlot).callback.onAdFailedToShow(p0.code, p0.toString())
            }

            4 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (target as RewardedAdSlot).callback.onAdFailedToShow(p0.code, p0.toString())
            }
            // Only the gate flag is cleared here. isShowingAd was never set because the ad did not
            // show, and no reload is requested.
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
            0 -> {
                super.onAdImpression()
                (target as InterstitialAdHolder).callback.onAdImpression()
            }

            1 -> {
                super.onAdImpression()
                (target as RewardedAdHolder).callback.onAdImpression()
            }

            3 -> {
                super.onAdImpression()
                (target as InterstitialAdSlot).callback.onAdImpression()
            }

            4 -> {
                super.onAdImpression()
                (target as RewardedAdSlot).callback.onAdImpression()
            }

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
            0 -> {
                super.onAdShowedFullScreenContent()
                (target as InterstitialAdHolder).callback.onAdOpened()
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedAdHolder).callback.onAdOpened()
            }

            3 -> {
                super.onAdShowedFullScreenContent()
                (target as InterstitialAdSlot).callback.onAdOpened()
            }

            4 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedAdSlot).callback.onAdOpened()
            }

            // The show time is saved to preferences with apply(), which writes in the background,
            // so the value is kept across restarts. The gate flag is set before isShowingAd.
            5 -> {
                super.onAdShowedFullScreenContent()
                val appOpenAdManager = target as AppOpenAdManager
                appOpenAdManager.adGate.adShowing = true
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
