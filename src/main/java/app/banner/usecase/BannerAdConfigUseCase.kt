/*
 * Decides and loads each screen's banner. loadBannerConfig hands this use case to
 * BannerConfigFetcher. loadShowBannerAd later reads bannerConfigs by the screen key and checks the
 * ad-free preference. It then shows the shimmer and lets BannerHelper load into the shimmer
 * layout's root, and the helper's callback clears the shimmer.
 */
package app.banner.usecase

import ads.banner.BannerConfig
import android.app.Activity
import android.view.View
import app.ads.config.BannerConfigFetcher
import app.adsconfig.repository.BannerConfigRepository
import app.banner.BannerHelper
import app.binding.ShimmerLayoutBinding
import app.prefs.AppPreferences
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Decides per screen whether a banner shows and whether it is collapsible, from the banner config
 * the app loads at start, and loads it into the screen's shimmer layout.
 */
class BannerAdConfigUseCase(
    val bannerConfigRepository: BannerConfigRepository,
    val bannerHelper: BannerHelper,
    val appPreferences: AppPreferences
) {
    // Lives as long as the app; the screens launch their banner loads on it.
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    // Keyed by the screen key the activities pass as keyRemote.
    val bannerConfigs = ConcurrentHashMap<String, BannerConfig>()

    suspend fun loadBannerConfig() {
        BannerConfigFetcher(this).fetch()
    }

    /**
     * A screen with no config entry (or no key) gets a plain banner; a paying user or a screen
     * whose entry says no banner gets none, and the ad slot is hidden.
     */
    suspend fun loadShowBannerAd(binding: ShimmerLayoutBinding, activity: Activity, keyRemote: String?) {
        // A null key and a key not yet in the map both give a null config. A screen asked before
        // the configs arrive therefore shows a plain, non-collapsible banner.
        val config = keyRemote?.let { bannerConfigs[it] }
        // Ad-free is checked first, so it hides the slot whatever the config says.
        if (appPreferences.isAdFree() || config?.show == false) {
            binding.rootView.visibility = View.GONE
            return
        }
        // The slot is made visible before loading so that the shimmer shows while the request
        // runs.
        binding.rootView.visibility = View.VISIBLE
        binding.shimmerFrameLayout.startShimmer()
        bannerHelper.loadBanner(activity, binding.rootView, config?.collapse ?: false) { loaded ->
            binding.shimmerFrameLayout.stopShimmer()
            binding.shimmerFrameLayout.visibility = View.GONE
            if (!loaded) {
                binding.rootView.visibility = View.GONE
            }
        }
    }
}
