package app.nativeads

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A native-ad frame (BigNativeAdViewObd, FullScreenNativeAdViewNew): whether its page wants an ad,
 * and putting a loaded ad into the NativeAdView the frame holds as its first child.
 */
interface AdVisibilityHolder {
    var shouldShowAd: Boolean

    fun populateNativeAd(nativeAd: NativeAd, isNightMode: Boolean) {
        val frame = this as ViewGroup
        (frame.getChildAt(0) as NativeAdView).setNativeAd(nativeAd)
        frame.visibility = if (shouldShowAd) View.VISIBLE else View.GONE
    }
}
