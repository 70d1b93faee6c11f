/*
 * Collects one position's AdState flow for NativeAdViewModel. On each Loaded state it reads that
 * position's ad from the NativeAdSource, and only when it differs from the stored ad does it store
 * and publish it; other states are ignored.
 */
package app.nativead

import android.util.Log
import app.nativeads.AdState
import app.placement.AdPlacement as AdPosition
import kotlinx.coroutines.flow.FlowCollector

class AdPositionObserver(
    private val viewModel: NativeAdViewModel,
    private val position: AdPosition
) : FlowCollector<AdState> {
    override suspend fun emit(value: AdState) {
        if (value == AdState.Loaded) {
            val loadedAd = viewModel.nativeAdRepositoryMutil.getAd(position)
            if (viewModel.nativeAdsByPosition[position] != loadedAd) {
                viewModel.nativeAdsByPosition[position] = loadedAd
                Log.d("hehehehe", "observeAllPositions: $loadedAd ---- $position")
                viewModel.positionLiveData[position]?.value = loadedAd
            }
        }
    }
}
