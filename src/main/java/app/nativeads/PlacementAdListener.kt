package app.nativeads

import android.util.Log
import app.placement.AdPlacement
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * NativeAdLoader's ad listener for one placement (app code the shrinker had moved into the
 * mediation package). A failed load moves the placement on to its next ad unit id (NativeAdLoader
 * keeps using the last one once the list runs out), clears the loading flag and resets the state,
 * as cancelLoading does.
 */
class PlacementAdListener(private val placement: AdPlacement, private val loader: NativeAdLoader) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.d("native_debug", "onAdFailedToLoad: $placement - ${error.message}")
        loader.idIndexes[placement] = (loader.idIndexes[placement] ?: 0) + 1
        loader.loadingFlags[placement] = false
        loader.getAdState(placement).value = AdState.Initial
    }
}
