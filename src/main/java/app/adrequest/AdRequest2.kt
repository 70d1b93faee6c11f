/*
 * A plain holder: the source and placement are fixed at creation, and nativeAd stays null until an
 * ad is set.
 */
package app.adrequest

import app.nativeads.NativeAdSource
import app.placement.AdPlacement
import com.google.android.gms.ads.nativead.NativeAd

/** One page's native-ad request: where the ad comes from, for which placement, and the ad shown. */
class AdRequest2(val source: NativeAdSource, val placement: AdPlacement) {
    var nativeAd: NativeAd? = null
}
