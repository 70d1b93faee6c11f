/*
 * Wraps an ad-mediation app-open ad around a splash handler. When shown, it adds a fresh
 * RelativeLayout to the activity's content view and asks the handler held in the base class's
 * holder to draw the splash into it. The handler is passed the bid token.
 */
package app.ads.mbridge

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.mbridge.msdk.out.MBSplashHandler
import app.ads.base.BaseAppOpenAd

class MbSplashAppOpenAd(
    mediationAdConfiguration: MediationAppOpenAdConfiguration,
    adLoadCallback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : BaseAppOpenAd(mediationAdConfiguration, adLoadCallback) {

    /**
     * Must be assigned before showAd runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bidToken: String

    override fun showAd(context: Context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        val activity = context as Activity
        if (baseAppOpenAdHolder != null) {
            val relativeLayout = RelativeLayout(activity)
            // The container is added to the content view before the handler is looked at, so it
            // stays attached even when no splash is shown.
            activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                .addView(relativeLayout)
            // A null handler makes the safe call skip show entirely.
            baseAppOpenAdHolder?.let {
                (it.handler as MBSplashHandler?)
                    ?.show(
                        relativeLayout,
                        bidToken
                    )
            }
        }


    }
}
