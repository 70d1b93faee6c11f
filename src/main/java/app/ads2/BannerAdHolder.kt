/*
 * Pairs a banner's view and container with the callback its events go to. Both are fixed at
 * construction, and either view may be null.
 */
package app.ads2

import android.view.ViewGroup
import com.google.android.gms.ads.AdView

/**
 * A banner shown for a mediation adapter and the listener its ad events go to (AdEventForwarder
 * variants 0 and 1).
 */
class BannerAdHolder(val banner: Banner, val callback: Callback) {

    // The banner's view and the container it sits in.
    class Banner(val container: ViewGroup?, val adView: AdView?)

    /**
     * A failed load reports its error code and message.
     */
    interface Callback {
        fun onAdClicked()
        fun onAdClosed()
        fun onAdFailedToLoad(code: Int, message: String)
        fun onAdImpression()
        fun onAdLoaded()
        fun onAdOpened()
    }
}

// The name AdEventForwarder's variant 1 gives the same holder.
typealias BannerAdSlot = BannerAdHolder
