/*
 * Starts the Vungle SDK and passes its result to every caller that asked while that start was
 * running. initialize answers at once if the SDK is already up. Otherwise it queues the callback,
 * and the atomic flag lets only the first caller apply the AdMob child-directed setting and call
 * VungleAds.init. Both listener methods notify every queued callback, empty the queue and clear
 * the flag, so a later call can start again.
 */
package ads.vungle

import android.content.Context
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError
import com.vungle.ads.VunglePrivacySettings
import com.vungle.ads.VungleWrapperFramework
import java.util.concurrent.atomic.AtomicBoolean

object VungleInitializer : InitializationListener {
    val initializing: AtomicBoolean = AtomicBoolean(false)

    // Callbacks waiting for the running SDK initialization to finish
    val pendingCallbacks: ArrayList<InitCallback> = ArrayList()

    /**
     * Registers the integration name; swapping dots for underscores turns the version into
     * "7_5_0_0".
     */
    init {
        VungleAds.setIntegrationName(
            VungleWrapperFramework.admob,
            "7.5.0.0".replace('.', '_'),
        )
    }

    fun applyCoppaStatus(@RequestConfiguration.TagForChildDirectedTreatment tagForChild: Int) {
        when (tagForChild) {
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE ->
                VunglePrivacySettings.setCOPPAStatus(false)
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE -> VunglePrivacySettings.setCOPPAStatus(true)
            // Unspecified leaves Vungle's COPPA status unchanged.
            RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED -> {}
        }
    }

    fun initialize(appId: String, context: Context, callback: InitCallback) {
        if (VungleAds.isInitialized()) {
            callback.onInitializeSuccess()
            return
        }

        if (initializing.getAndSet(true)) {
            pendingCallbacks.add(callback)
        } else {
            val coppaStatus: Int = MobileAds.getRequestConfiguration()
                .tagForChildDirectedTreatment
            applyCoppaStatus(coppaStatus)
            VungleAds.init(context, appId, this)
            pendingCallbacks.add(callback)
        }
    }

    override fun onSuccess() {
        for (cb: InitCallback in pendingCallbacks) {
            cb.onInitializeSuccess()
        }
        pendingCallbacks.clear()
        initializing.set(false)
    }

    override fun onError(exception: VungleError) {
        // Converted once, so every queued callback gets the same AdError.
        val error: AdError = VungleMediationAdapter.getAdError(exception)
        for (cb: InitCallback in pendingCallbacks) {
            cb.onInitializeFailure(error)
        }
        pendingCallbacks.clear()
        initializing.set(false)
    }
}
