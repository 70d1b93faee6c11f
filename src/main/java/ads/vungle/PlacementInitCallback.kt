/*
 * Reacts to SDK initialization for one placement: on success it builds a RewardedAd for
 * placementId, registers the adapter as listener and starts a load; on failure it logs the error
 * and forwards it to the adapter side.
 */
package ads.vungle

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.vungle.ads.RewardedAd

class PlacementInitCallback(
    val adapter: VungleMediationAdapter,
    val context: Context,
    val placementId: String
) : InitCallback {
    override fun onInitializeSuccess() {
        val adConfig = VungleMediationAdapter.a(adapter)
        VungleMediationAdapter.f(adapter, RewardedAd(context, placementId, adConfig))

        VungleMediationAdapter.c(adapter).setAdListener(adapter)
        // TextUtils.isEmpty is also true for null, so in that case no user id is set.
        if (!TextUtils.isEmpty(VungleMediationAdapter.d(adapter))) {
            VungleMediationAdapter.c(adapter).setUserId(VungleMediationAdapter.d(adapter))
        }
        // Loading starts only after the listener and user id are in place.
        VungleMediationAdapter.c(adapter).load(null)

    }

    override fun onInitializeFailure(error: AdError) {
        Log.w(VungleMediationAdapter.TAG, error.toString())
        VungleMediationAdapter.b(adapter).onFailure(error)
    }
}
