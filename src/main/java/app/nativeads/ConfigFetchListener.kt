package app.nativeads

import android.util.Log
import app.placement.AdPlacement
import com.google.android.gms.ads.nativead.NativeAd

/**
 * NativeAdLoader's native-ad-loaded callback (kind 10 of a class the shrinker merged; the other
 * kinds are app.core.ConfigFetchListener's). The ad is cached for its placement, the loading flag
 * is cleared and the placement's state becomes Loaded.
 */
class ConfigFetchListener(
    private val kind: Int,
    private val placement: AdPlacement,
    private val loader: NativeAdLoader
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        Log.d("native_debug", "onNativeAdLoaded: $placement")
        loader.loadedAds.getOrPut(placement) { mutableListOf() }.add(nativeAd)
        loader.loadingFlags[placement] = false
        loader.getAdState(placement).value = AdState.Loaded
    }
}
