/*
 * Loads and holds Google native ads separately for each ad placement. loadAd passes a series of
 * gates in order: the placement has IDs, it is not already loading, consent allows requests, it
 * holds fewer than the cap, and the load condition is not on. It then picks an ad unit ID, marks
 * the placement as loading, and starts an AdLoader whose listeners get this loader and the
 * placement. getAd returns the stored ad for a placement, and cancelLoading resets the loading
 * flag and state.
 */
package app.nativeads

import android.content.Context
import android.util.Log
import app.ads.condition.ShowCondition as ConsentStatus
import app.ads.condition.LoadCondition
import app.ads5.ConsentManager
import app.placement.AdPlacement
import com.facebook.a_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.flow.MutableStateFlow

class NativeAdLoader(private val context: Context) : NativeAdSource {
    // Configuration
    private val adUnitIds = LinkedHashMap<AdPlacement, List<String>>()
    /**
     * Index into the placement's ID list; a missing entry counts as 0.
     */
    val idIndexes = LinkedHashMap<AdPlacement, Int>()

    // Per-placement state
    val loadedAds = LinkedHashMap<AdPlacement, MutableList<NativeAd>>()
    /**
     * Created lazily by getAdState, so each placement has one flow that both observers and loadAd
     * use.
     */
    private val adStates = LinkedHashMap<AdPlacement, MutableStateFlow<AdState>>()
    /**
     * A missing entry counts as not loading; loadAd sets it true and cancelLoading sets it false.
     */
    val loadingFlags = LinkedHashMap<AdPlacement, Boolean>()

    private val facebookHelper = a_2(7)

    private val defaultState = MutableStateFlow(AdState.Initial)

    /**
     * Cap per placement; with 1, loadAd is skipped once one ad is stored.
     */
    private val maxAds = 1

    private val consentHelper = ConsentManager.getInstance(context)

    // Condition
    var loadCondition: LoadCondition? = null

    // Consent
    var consentStatus: ConsentStatus? = null

    /**
     * getOrPut returns the same flow on every call, so a collector that subscribes before loading
     * still sees the later Loading value.
     */
    override fun getAdState(placement: AdPlacement): MutableStateFlow<AdState> {
        return adStates.getOrPut(placement) { MutableStateFlow(AdState.Initial) }
    }

    override fun getAd(
        placement: AdPlacement
    ): NativeAd? {
        // While the consent condition is on, no ad is handed out, even if one is stored.
        if (consentStatus?.state?.isOn() == true) {
            return null
        }
        return loadedAds[placement]?.first()
    }

    override fun loadAd(
        placement: AdPlacement
    ) {
        val time = System.currentTimeMillis()
        Log.d("native_debug", "loadAd START: $placement - $time")
        if (!adUnitIds.containsKey(placement)) {
            Log.w("native_debug", "No Ad IDs set for $placement, skip load")
            return
        }
        val isAdLoading = loadingFlags[placement] ?: false
        if (isAdLoading) {
            Log.d("native_debug", "Skip load: Already loading for $placement")
            return
        }
        val isCanRequestAds = consentHelper.consentInformation.canRequestAds()
        if (!isCanRequestAds) {
            Log.d("native_debug", "Skip load: Can't request ads (consent) for $placement")
            return
        }
        val currentAdsNumber = loadedAds[placement]?.size ?: 0
        if (currentAdsNumber >= maxAds) {
            Log.d("native_debug", "Skip load: Already have $currentAdsNumber/$maxAds ads for $placement")
            return
        }
        val condition = loadCondition
        // A null condition allows the load; a condition whose state is on blocks it.
        val isValid = condition == null || !condition.state.isOn()
        if (!isValid) {
            Log.d("native_debug", "Skip load: Blocked by additionalLoadCondition for $placement")
            return
        }

        // Get ad ID
        val adUnitIds = adUnitIds[placement] ?: throw IllegalStateException("Ad IDs not set for $placement")
        val index = idIndexes[placement] ?: 0
        // An out-of-range index falls back to the last ID; with three IDs and index 5, the third
        // ID is used.
        val adId = if (index in adUnitIds.indices) {
            adUnitIds[index]
        } else {
            adUnitIds.last()
        }
        Log.d("native_debug", "Using Ad ID: $adId for $placement")

        // Mark loading
        loadingFlags[placement] = true
        // The flag is set before the request, so a second call made meanwhile stops at the loading
        // check.
        getAdState(placement).value = AdState.Loading

        // Now load the ad
        val adLoader = AdLoader.Builder(context, adId).forNativeAd(ConfigFetchListener(10, placement, this)).withAdListener(
            PlacementAdListener(placement, this)
        ).withNativeAdOptions(
            NativeAdOptions.Builder().build()
        ).build()
        adLoader.loadAd(
            AdRequest.Builder().build()
        )
    }

    /**
     * =====================================================================
     * LOAD OPERATIONS
     * =====================================================================*/

    // Cancel loading
    override fun cancelLoading(
        placement: AdPlacement
    ) {
        // Clearing the flag lets the next loadAd for this placement pass the loading check.
        loadingFlags[placement] = false
        getAdState(placement).value = AdState.Initial
    }

}
