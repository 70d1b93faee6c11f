/*
 * Injects dependencies into an activity once its context becomes available, and kind picks the
 * branch: 0 for the launch activity, 1 for the walkthrough, and any other value for the main
 * activity. Each branch tests and sets the activity's injected flag before it assigns anything, so
 * later callbacks for the same instance do nothing. App-wide objects come from providers on the
 * app component's module. nativeHelper and permissionManager come from the activity component
 * itself.
 */
package app.ui2

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.ads.condition.LoadCondition
import app.ads.condition.ShowCondition
import app.adload.AdLoader
import app.banner.usecase.BannerAdConfigUseCase
import app.core.AppComponent
import app.ads.interstitial.InterstitialAdLoader
import app.main.MainActivityInjector
import app.ads6.NativeAdManager
import app.ads4.InterstitialManager as NonRewardInterstitial
import app.prefs.AppPreferences
import app.splash.SplashHelper
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.launch.Hilt_LaunchActivity
import com.torvozo.videovoicechanger.valsavia.ui.launch.Hilt_WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity
import com.torvozo.videovoicechanger.valsavia.ui.launch.WalkThoughtActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.Hilt_MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity

class ActivityInjector(val activity: BaseActivity<*>, val kind: Int) :
    OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> {
                // Kind must match the activity's real class, or this cast throws
                // ClassCastException.
                val hilt_LaunchActivity = activity as Hilt_LaunchActivity<*>
                if (!hilt_LaunchActivity.injected) {
                    hilt_LaunchActivity.injected = true
                    // The same generated component is cast to both the injector and AppComponent,
                    // so it must implement both.
                    val injector = hilt_LaunchActivity.generatedComponent() as LaunchActivityInjector
                    val launchActivity = hilt_LaunchActivity as LaunchActivity
                    val activityComponent = injector as AppComponent
                    val appComponent = activityComponent.appModule
                    // Each provider's get() result is cast to the field's type, and the cast fails
                    // if the binding yields another class.
                    launchActivity.nonRewardInter = appComponent.nonRewardInterProvider.get() as NonRewardInterstitial
                    launchActivity.bannerAdConfigUseCase = appComponent.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    launchActivity.nativeHelper = activityComponent.nativeHelper()
                    launchActivity.sharePref = appComponent.sharePrefProvider.get() as AppPreferences
                    launchActivity.nativeManager = appComponent.nativeManagerProvider.get() as NativeAdManager
                    launchActivity.permissionManager = activityComponent.permissionManager()
                    // No singleton provider exists for it, so it is built inline like any unscoped binding.
                    launchActivity.splashHelper = SplashHelper()
                    launchActivity.interstitialSplashManager = appComponent.interstitialSplashManagerProvider.get() as InterstitialAdLoader
                    // The application context comes from the module, not from the context handed
                    // to this callback.
                    val applicationContext: Context = appComponent.applicationContextModule.context
                    val showCondition = appComponent.showConditionProvider.get() as ShowCondition
                    val loadCondition = appComponent.loadConditionProvider.get() as LoadCondition
                    // A new AdLoader is built on every injection and gets both conditions set
                    // before the activity stores it.
                    val adLoader = AdLoader(applicationContext)
                    adLoader.showCondition = showCondition
                    adLoader.loadCondition = loadCondition
                    launchActivity.adLoader = adLoader
                }
            }

            1 -> {
                val hilt_WalkThoughtActivity = activity as Hilt_WalkThoughtActivity<*>
                if (!hilt_WalkThoughtActivity.injected) {
                    hilt_WalkThoughtActivity.injected = true
                    val injector = hilt_WalkThoughtActivity.generatedComponent() as WalkThoughtActivityInjector
                    // The walkthrough gets only the five shared fields that the main activity also
                    // gets.
                    val walkThoughtActivity: BaseActivity<*> = hilt_WalkThoughtActivity as WalkThoughtActivity
                    val activityComponent = injector as AppComponent
                    val appComponent = activityComponent.appModule
                    walkThoughtActivity.nonRewardInter = appComponent.nonRewardInterProvider.get() as NonRewardInterstitial
                    walkThoughtActivity.bannerAdConfigUseCase = appComponent.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    walkThoughtActivity.nativeHelper = activityComponent.nativeHelper()
                    walkThoughtActivity.sharePref = appComponent.sharePrefProvider.get() as AppPreferences
                    walkThoughtActivity.nativeManager = appComponent.nativeManagerProvider.get() as NativeAdManager
                    activityComponent.permissionManager()
                }
            }

            else -> {
                // Any kind other than 0 or 1, negative values included, lands here.
                val hilt_MainActivity = activity as Hilt_MainActivity<*>
                if (!hilt_MainActivity.injected) {
                    hilt_MainActivity.injected = true
                    val injector = hilt_MainActivity.generatedComponent() as MainActivityInjector
                    val mainActivity: BaseActivity<*> = hilt_MainActivity as MainActivity
                    val activityComponent = injector as AppComponent
                    val appComponent = activityComponent.appModule
                    mainActivity.nonRewardInter = appComponent.nonRewardInterProvider.get() as NonRewardInterstitial
                    mainActivity.bannerAdConfigUseCase = appComponent.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    mainActivity.nativeHelper = activityComponent.nativeHelper()
                    mainActivity.sharePref = appComponent.sharePrefProvider.get() as AppPreferences
                    mainActivity.nativeManager = appComponent.nativeManagerProvider.get() as NativeAdManager
                }
            }
        }
    }
}
