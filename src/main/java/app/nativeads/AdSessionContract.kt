package app.nativeads

import app.ads.condition.ShowCondition as ConsentStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the view models read from the single-placement native ad session (AdSession): its state,
 * the consent condition, the loaded ads and the ad unit ids assigned by the singleton component.
 */
interface AdSessionContract {
    val uiAdState: MutableStateFlow<AdState>
    var consentState: ConsentStatus?
    val uiAdsList: ArrayList<Any>
    var uiAdUnitIds: List<Any>?
}
