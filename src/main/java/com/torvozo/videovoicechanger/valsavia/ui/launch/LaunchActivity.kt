/*
 * Sets up the launch screen in a fixed order when the activity is configured. It records the start
 * time, asks for consent and has the native ad manager check its ads. It then requests the banner
 * and starts one of two jobs in the activity's lifecycle scope, so the job is cancelled if the
 * activity is destroyed. A paying user gets only the delay job; anyone else gets the splash
 * interstitial load and its job. navigateNext and openMain both lead to LaunchRouteJob, which
 * picks the next screen.
 */
package com.torvozo.videovoicechanger.valsavia.ui.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.adload.AdLoader
import app.ads.AdLoadCallback
import app.ads.interstitial.InterstitialAdLoader
import app.ads5.ConsentManager
import app.audio.PermissionManager
import app.binding.ActivityLaunchBinding
import app.splash.SplashHelper
import app.ui2.InterSplashJob
import app.ui2.LaunchDelayJob
import app.ui2.LaunchRouteJob
import app.ui2.LaunchStoreSupplier
import app.ui2.LaunchViewModel
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The launcher: shows the splash with its banner, waits for the splash interstitial (or a fixed
 * delay for a paying user), then LaunchRouteJob picks the next screen.
 */
@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity<ActivityLaunchBinding>() {
    lateinit var permissionManager: PermissionManager
    lateinit var splashHelper: SplashHelper
    /**
     * setUpLaunchAds uses adLoader and interstitialSplashManager, so they must be set before
     * initConfig runs; reading an unset lateinit field throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interstitialSplashManager: InterstitialAdLoader
    lateinit var adLoader: AdLoader

    /**
     * ViewModelLazy creates the view model on the first read of value, from the store, factory and
     * extras that the three suppliers return. The unchecked casts only give each supplier the
     * function type ViewModelLazy expects.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<LaunchViewModel> = ViewModelLazy(
        LaunchViewModel::class,
        LaunchStoreSupplier(this, 1) as () -> ViewModelStore,
        LaunchStoreSupplier(this, 0) as () -> ViewModelProvider.Factory,
        LaunchStoreSupplier(this, 2) as () -> CreationExtras
    )

    // Read by InterSplashJob: the splash lasts at most 5 seconds from here.
    var startTime = 0L

    override fun bindingView() = ActivityLaunchBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Set before consent and ad loading begin, so the time they take counts toward the splash
        // limit.
        startTime = System.currentTimeMillis()
        // Consent first: every ad below (and the native ads held for the next screens) waits on it.
        ConsentManager.getInstance(this).gatherConsent(this)
        nativeManager.checkAndLoad()
        setUpLaunchAds()
    }

    fun setUpLaunchAds() {
        // The banner goes into frBanner for every user, paying or not, before the branch below.
        adLoader.loadBanner(this, BANNER_AD_UNIT_ID, AdLoadCallback(3, this, binding.frBanner))
        if (sharePref.isPremium()) {
            lifecycleScope.launch { LaunchDelayJob(this@LaunchActivity).run() }
        } else {
            // The interstitial load is requested before the job that waits on it is launched.
            interstitialSplashManager.load()
            // Inside launch, this is the coroutine scope, and it is passed to the job along with
            // the activity.
            lifecycleScope.launch { InterSplashJob(this@LaunchActivity).run(this) }
        }
    }

    fun navigateNext() = LaunchRouteJob(this).run()

    // The splash interstitial's end (shown or not) continues the same route.
    fun openMain() = navigateNext()

    companion object {
        const val INITIAL_VALUE = 0
        const val BANNER_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"

        @JvmStatic
        fun openHomeScreen(activity: Activity) {
            // Starts MainActivity with a plain intent and does not finish the calling activity.
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
