package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.NativeAdTemplate
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity

/**
 * Callback shared by several ad and list events; kind picks the branch, and target and payload
 * must have the types that branch casts them to, or the cast throws.
 */
class AdLoadCallback(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Kinds 0-2 (a banner holder's pending runnable, a video list's item click, a sync
            // token) have no caller here; the launch banner (3) and the native ads (4) remain.
            // Kind 3 places a loaded banner at full screen width with wrap-content height (-2),
            // replacing whatever the frame held.
            3 -> {
                val adView = arg as AdView
                val screen = LaunchActivity.INITIAL_VALUE
                adView.layoutParams = ViewGroup.LayoutParams(
                    (target as LaunchActivity).resources.displayMetrics.widthPixels,
                    -2
                )
                val viewGroup = payload as FrameLayout
                viewGroup.visibility = View.VISIBLE
                // Clearing first keeps the frame to exactly one banner when this runs more than
                // once.
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
            }
            else -> {
                // Any kind other than 0 to 3 handles a native ad; a null ad hides the template
                // instead of showing it.
                val ad = arg as NativeAd?
                val companion = BaseActivity.Companion
                val nativeAdTemplate = target as NativeAdTemplate
                if (ad == null) {
                    nativeAdTemplate.hideAd()
                } else {
                    nativeAdTemplate.populateAd(ad, (payload as BaseActivity<*>).isNativeWhite())
                }
            }
        }
    }
}
