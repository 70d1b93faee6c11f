/*
 * Keeps, per AdPosition, the latest native ad and a LiveData exposing it. Init creates a null
 * LiveData for every entry and launches one AdPositionObserver collector per position in
 * viewModelScope, so collection ends when the view model is cleared.
 */
package app.nativead

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.condition.ShowCondition
import app.nativeads.AdSession
import app.nativeads.NativeAdSource
import app.placement.AdPlacement as AdPosition
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch

class NativeAdViewModel(
    val nativeAdRepository: AdSession,
    val nativeAdRepositoryMutil: NativeAdSource,
    showCondition: ShowCondition
) : ViewModel() {
    /**
     * A position has no key here until its first Loaded ad arrives.
     */
    val nativeAdsByPosition = mutableMapOf<AdPosition, NativeAd?>()
    val positionLiveData = mutableMapOf<AdPosition, MutableLiveData<NativeAd?>>()
    init {
        AdPosition.entries.forEach { position ->
            positionLiveData[position] = MutableLiveData(null) // khởi tạo mặc định
            val flow = nativeAdRepositoryMutil.getAdState(position)
            viewModelScope.launch {
                flow.collect(AdPositionObserver(this@NativeAdViewModel, position))
            }
        }
    }
}
