/*
 * Routes Google Mobile Ads banner events to one of several owners, picked by the integer variant
 * fixed at construction; each branch casts target to the type that variant expects. Variants 0 and
 * 1 forward every event to the owner's callback, and on failure first detach the banner view from
 * its container. Variant 2 shows or hides a RecordActivity's ad layout as loads succeed or fail.
 * Variant 3 reports only failure, to an AdLoadCallback. Any other value, on failure only, updates
 * a NativeAdManager's failure count and time.
 */
package app.ads2

import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.ads2.BannerAdHolder
import app.ads.AdLoadCallback
import app.ads6.NativeAdManager
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivity

/**
 * Because target is typed Any and cast inside each branch, nothing checks at construction that it
 * matches variant; a mismatched pair throws ClassCastException only when the first event for that
 * variant arrives.
 */
class AdEventForwarder(
    val target: Any,
    val variant: Int
) : AdListener() {
    /**
     * Only variants 0 and 1 forward clicks; every other variant runs the base method alone.
     */
    override fun onAdClicked() {
        when (variant) {
            0 -> {
                super.onAdClicked()
                (target as BannerAdHolder).callback.onAdClicked()
            }

            1 -> {
                super.onAdClicked()
                (target as BannerAdSlot).callback.onAdClicked()
            }


            else -> {
                super.onAdClicked()
            }
        }

    }

    override fun onAdClosed() {
        when (variant) {
            0 -> {
                super.onAdClosed()
                (target as BannerAdHolder).callback.onAdClosed()
            }

            1 -> {
                super.onAdClosed()
                (target as BannerAdSlot).callback.onAdClosed()
            }


            else -> {
                super.onAdClosed()
            }
        }

    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        when (variant) {
            0 -> {
                super.onAdFailedToLoad(p0)
                // The view is removed only when both container and adView are non-null; if either
                // is null, removal is skipped but the callback still receives the error code and
                // message.
                val holder = target as BannerAdHolder
                // Remove the ad view from its container
                holder.banner.container?.let { container ->
                    holder.banner.adView?.let { container.removeView(it) }
                }
                holder.callback.onAdFailedToLoad(p0.code, p0.message)
            }
            1 -> {
                super.onAdFailedToLoad(p0)
                val slot = target as BannerAdSlot
                slot.banner.container?.let { container ->
                    slot.banner.adView?.let { container.removeView(it) }
                }
                slot.callback.onAdFailedToLoad(p0.code, p0.message)
            }
            // Hiding the layout here and showing it in onAdLoaded means its visibility follows the
            // most recent load outcome.
            2 -> {
                super.onAdFailedToLoad(p0)
                (target as RecordActivity).binding.layoutAds.visibility = View.GONE

            }

            // The null argument is this variant's only failure signal, and unlike the other
            // branches it does not call super.
            3 -> {
                (target as AdLoadCallback).invoke(null)
            }
            else -> {
                Log.d("log_test_123", "onAdFailedToLoad ${p0?.message}")

                // This branch covers every variant outside 0 to 3, negative values included.
                val nativeAdManager = target as NativeAdManager
                // Each failure adds one to failedCount and stamps lastLoadTime in epoch
                // milliseconds, so after two failures the count is two higher and the time is the
                // second one; postValue can be called from any thread and delivers true on the
                // main thread.
                nativeAdManager.failedCount++
                nativeAdManager.lastLoadTime = System.currentTimeMillis()
                nativeAdManager.liveData.postValue(true)
            }
        }

    }

    override fun onAdImpression() {
        when (variant) {
            0 -> {
                super.onAdImpression()
                (target as BannerAdHolder).callback.onAdImpression()
            }

            1 -> {
                super.onAdImpression()
                (target as BannerAdSlot).callback.onAdImpression()
            }


            else -> {
                super.onAdImpression()
            }
        }
    }

    /**
     * Variants 3 and up have no load handling of their own and fall to the base method.
     */
    override fun onAdLoaded() {
        when (variant) {
            0 -> {
                super.onAdLoaded()
                (target as BannerAdHolder).callback.onAdLoaded()
            }
            1 -> {
                super.onAdLoaded()
                (target as BannerAdSlot).callback.onAdLoaded()
            }
            2 -> {
                super.onAdLoaded()
                (target as RecordActivity).apply {
                    // The layout is shown before the paid-event listener is set, and any exception
                    // from setting it is caught, so the layout stays visible either way.
                    binding.layoutAds.visibility = View.VISIBLE
                    try {
                        adView?.setOnPaidEventListener { adValue ->
                        }
                    } catch (e: Exception) {}
                }
            }

            else -> super.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        when (variant) {
            0 -> {
                super.onAdOpened()
                (target as BannerAdHolder).callback.onAdOpened()
            }

            1 -> {
                super.onAdOpened()
                (target as BannerAdSlot).callback.onAdOpened()
            }


            else -> {
                super.onAdOpened()
            }
        }
    }
}
