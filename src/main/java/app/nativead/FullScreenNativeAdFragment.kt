/*
 * Shows a full-screen native ad: populateNativeAd hides the close button, sets isNightMode from
 * the system UI mode, takes cachedNativeAd or else the AdSession's loaded ad, then hides the
 * loading layout and passes the ad and the flag to the ad view.
 */
package app.nativead

import app.ui.base.BaseBindingFragment
import android.content.res.Configuration
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.binding.FragmentFullScreenNativeAdNewBinding
import app.nativeads.AdVisibilityHolder
import app.util.ViewExt.setGone
import com.google.android.gms.ads.nativead.NativeAd
import com.voicechanger.audioeffect.editor.funnyvoice.R

class FullScreenNativeAdFragment: BaseBindingFragment<FragmentFullScreenNativeAdNewBinding>() {
    final var isNightMode:Boolean = false
    private val viewModel: NativeAdViewModel by viewModels()

    override fun createBinding(): ViewBinding {
        return FragmentFullScreenNativeAdNewBinding.bind(layoutInflater.inflate(R.layout.fragment_full_screen_native_ad_new,null,false))
    }
    override fun populateNativeAd() {
        setGone(binding.btnClose)
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> isNightMode = true
            else -> isNightMode = false
        }

        // The cached ad wins, and if neither ad exists the method returns with the loading layout
        // still visible.
        val nativeAd = cachedNativeAd ?: viewModel.nativeAdRepository.getLoadedNativeAd() ?: return
        setGone(binding.loadingLayout)
        (binding.fullScreenNativeAdView as AdVisibilityHolder).populateNativeAd(nativeAd,isNightMode)
    }

    /**
     * Static, so the cached ad outlives any one fragment instance.
     */
    companion object {
        // When set, shown instead of an ad taken from the repository
        @JvmField
        var cachedNativeAd: NativeAd? = null
    }
}
