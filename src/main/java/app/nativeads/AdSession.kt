package app.nativeads

import android.content.Context
import app.ads.condition.ShowCondition as ConsentStatus
import app.ads5.ConsentManager
import kotlinx.coroutines.flow.MutableStateFlow

class AdSession(private val context: Context) : AdSessionContract {
    // UI-driven ads
    override val uiAdState = MutableStateFlow(AdState.Initial)

    /**
     * Shares the single ConsentManager instance for this context.
     */
    val consentHelper = ConsentManager.getInstance(context)

    // Consent
    override var consentState: ConsentStatus? = null

    /**
     * Starts empty; uiAdUnitIds stays null until assigned.
     */
    override val uiAdsList = ArrayList<Any>()
    override var uiAdUnitIds: List<Any>? = null

    // UI loading state
    var uiAdStarted = false

    // The first native ad the UI list holds, for screens that show one ad full screen.
    fun getLoadedNativeAd(): com.google.android.gms.ads.nativead.NativeAd? =
        uiAdsList.firstOrNull() as com.google.android.gms.ads.nativead.NativeAd?
}
