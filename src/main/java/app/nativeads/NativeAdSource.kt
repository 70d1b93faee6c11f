package app.nativeads

import app.placement.AdPlacement
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Native ads kept per placement (NativeAdLoader): one state flow per placement, the cached ad,
 * and starting or cancelling a load.
 */
interface NativeAdSource {
    fun getAdState(placement: AdPlacement): MutableStateFlow<AdState>
    fun getAd(placement: AdPlacement): NativeAd?
    fun loadAd(placement: AdPlacement)
    fun cancelLoading(placement: AdPlacement)
}
