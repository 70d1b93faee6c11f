/*
 * Base activity for screens typed by their ViewBinding. attachBaseContext applies the app locale
 * and wraps the context in EffectContextWrapper. onCreate then registers the activity in a shared
 * context map, resets the app's native ad manager, optionally joins the EventBus, routes back
 * presses, starts banner and native ad loads, and sets the content view with system-bar padding.
 * It finally calls initConfig, initObserver, initListener and initTask in that order. onDestroy
 * undoes the EventBus registration and the map entry, and isSaveInstance lets callers check
 * whether state has already been saved.
 */
package com.torvozo.videovoicechanger.valsavia.base.base

import app.ads.AdLoadCallback
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.banner.usecase.BannerAdConfigUseCase
import app.binding.ShimmerLayoutBinding
import dagger.hilt.EntryPoints
import di.AppComponent
import app.ads4.InterstitialManager
import kotlinx.coroutines.launch
import ads.NativeAdTemplate
import nativeads.NativeHelper
import app.ads6.NativeAdManager
import org.greenrobot.eventbus.EventBus
import app.prefs.AppPreferences
import app.audio.ContextHolder
import app.audio.EffectContextWrapper

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var sharePref: AppPreferences
    lateinit var nativeManager: NativeAdManager
    /**
     * True from onSaveInstanceState until the next onResume; canChangeState returns its negation.
     */
    private var isSaveInstance: Boolean = false
    lateinit var bannerAdConfigUseCase: BannerAdConfigUseCase
    /**
     * Subclasses override to true to be registered with the default EventBus in onCreate and
     * unregistered in onDestroy; both steps read this flag, so its value must not change during
     * the activity's life.
     */
    open val hasEventBus = false
    /**
     * When a subclass supplies this, onCreate loads a banner ad into it; null skips banner
     * loading.
     */
    open val bannerAdBinding: ShimmerLayoutBinding? = null
    open val nativeView: NativeAdTemplate? = null
    /**
     * Created on first access through bindingView(); onCreate reads binding.root for
     * setContentView, so bindingView must be able to inflate by then.
     */
    open val binding: T by lazy { bindingView() }
    lateinit var nonRewardInter: InterstitialManager
    private val isNativeWhiteFlag: Boolean = true
    var primaryBaseActivity: Context? = null

    /**
     * Used as a stack: the most recently added callback handles the next back press.
     */
    @JvmField
    val fragmentBackPressedCallbacks = arrayListOf<() -> Unit>()

    lateinit var nativeHelper: NativeHelper

    companion object {
        const val TAG = "LOG_DEBUG"
    }

    /**
     * With callbacks registered, the last one is removed before it runs, so each callback handles
     * exactly one back press. For example, with [a, b] the first back runs b, the second runs a,
     * and the third pops the fragment back stack or finishes the activity.
     */
    open fun onActivityBackPressed() {
        if (fragmentBackPressedCallbacks.isEmpty()) {
            Log.d(TAG, "onActivityBackPressed: 1")
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        } else {
            Log.d(TAG, "onActivityBackPressed: 2")
            val lastCallback = fragmentBackPressedCallbacks.lastOrNull()
            lastCallback?.let {
                removeFragmentBackPressedCallback(lastCallback)
            }
            lastCallback?.invoke()
        }
    }

    fun addFragmentBackPressedCallback(function: () -> Unit) {
        fragmentBackPressedCallbacks.add(function)
    }

    /**
     * Removal matches by equals, so pass the same function object that was added.
     */
    fun removeFragmentBackPressedCallback(function: () -> Unit) {
        fragmentBackPressedCallbacks.remove(function)
    }

    /**
     * On N and later the locale also becomes the default LocaleList. From N_MR1 a new
     * configuration context is built; below that the resources are updated in place and the
     * original context is used. primaryBaseActivity keeps the unwrapped newBase.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale = com.torvozo.videovoicechanger.valsavia.ui.App.app.locale
        primaryBaseActivity = newBase
        val context = newBase
        val resources = context.resources
        val cfg = resources.configuration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            cfg.setLocales(localeList)
        } else {
            cfg.locale = locale
        }
        val realContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.createConfigurationContext(cfg)
        } else {
            resources.updateConfiguration(cfg, resources.displayMetrics)
            context
        }
        super.attachBaseContext(EffectContextWrapper(realContext))

    }

    open fun releaseActivity() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Entries are keyed by class name, so a second live instance of the same class replaces
        // the first, and destroying either one removes the shared key.
        val contextProvider = ContextHolder.lazyContext.value as MutableMap<String, Any>
        contextProvider[javaClass.name] = this
        super.onCreate(savedInstanceState)

        // This local shadows the lateinit nativeManager property; the reset goes to the App's
        // manager.
        val nativeManager = com.torvozo.videovoicechanger.valsavia.ui.App.app.nativeManager
        nativeManager.reset()

        isSaveInstance = false
        if (hasEventBus) EventBus.getDefault().register(this)

        // The callback is always enabled, so every system back press goes to
        // onActivityBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onActivityBackPressed()
            }
        })

        bannerAdBinding?.let {
            val manager = bannerAdConfigUseCase
            // The first matching `is` wins, so a subclass of a listed activity gets its parent's
            // key, and any unlisted activity passes null.
            val keyRemote = when (this) {
                is com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity -> "main_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity -> "new_project_entry_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2 -> "video_edit_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity -> "audio_edit_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity -> "cut_audio_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity -> "cut_video_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity -> "preview_audio_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity -> "recording_video_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity -> "video_remove_noise_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity -> "select_video_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity -> "feedback_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity -> "language_activity_screen"
                is com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity -> "setting_activity_screen"
                else -> null
            }
            // The load runs in the use case's own scope, not one bound to this activity.
            manager.scope.launch {
                manager.loadShowBannerAd(
                    binding = it,
                    this@BaseActivity,
                    keyRemote = keyRemote
                )
            }
        }
        nativeView?.let {
            val nativeAds = nativeHelper
            val adCallback = AdLoadCallback(4, it, this)

            nativeAds.getAds(adCallback)
        }
        // Binding is inflated here at the latest, after the ad loads have started.
        setContentView(binding.root)

        // Only top and bottom padding follow the system bars, while left and right are kept. The
        // insets are returned unconsumed, so child views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, systemBars.bottom)
            insets
        }

        initConfig(savedInstanceState)

        // Draw behind the system bars and hide the navigation bar
        try {
            // Failures here are only printed, so initObserver, initListener and initTask still
            // run.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        initObserver()
        initListener()
        initTask()
    }

    open fun initConfig(savedInstanceState: Bundle?) {}

    open fun initObserver() {}

    open fun initListener() {}

    open fun initTask() {}

    abstract fun bindingView(): T

    /**
     * Unregisters, runs the releaseActivity hook, then drops the map entry before super.onDestroy.
     */
    override fun onDestroy() {
        if (hasEventBus) EventBus.getDefault().unregister(this)

        releaseActivity()
        val contextProvider = ContextHolder.lazyContext.value as MutableMap<String, Any>

        contextProvider.remove(javaClass.name)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isSaveInstance = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is set before super saves state, so canChangeState is already false during the
        // save.
        isSaveInstance = true
        super.onSaveInstanceState(outState)
    }

    fun canChangeState(): Boolean = !isSaveInstance

    open fun isNativeWhite(): Boolean {
        return isNativeWhiteFlag
    }

    /**
     * Reads preferences through the Hilt entry point, so it does not depend on the lateinit
     * sharePref field; theme type 1 means true.
     */
    fun isChristmasUI(): Boolean {
        val pref =
            (EntryPoints.get(
                this,
                AppComponent::class.java
            ).sharePrefProvider().get()) as AppPreferences
        return pref.themeType() == 1
    }


    /**
     * isLight selects light icons, meant for a dark background; resId is resolved against this
     * activity's theme.
     */
    fun setStatusBarColor(
        @ColorRes resId: Int,
        isLight: Boolean,
        isTransparency: Boolean = false
    ) {
        // 1. Get the window instance
        window.apply {
            // 2. Enable drawing background for status bar
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 3. Set color
            statusBarColor = ContextCompat.getColor(this@BaseActivity, resId)

            // 4. Modern way to set status bar icon colors (R and above)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 0 = Light icons (for dark background)
                // WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS = 8 = Dark icons (for light background)
                val appearance = if (isLight) {
                    0
                } else {
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                }
                // The mask limits the change to the light-status-bar bit and leaves other
                // appearance bits untouched: isLight=true passes 0, which clears it.
                decorView.windowInsetsController?.setSystemBarsAppearance(appearance, 8)
            } else {
                // Compatibility for old versions
                ViewCompat.getWindowInsetsController(decorView)?.isAppearanceLightStatusBars =
                    !isLight
            }
        }
    }

    /**
     * Lets the window lay out beyond the screen and system-bar bounds.
     */
    fun setStatusBarFullScreen() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    /**
     * The action is handed to showAd as its callback, so it runs whenever that manager invokes it.
     * nonRewardInter must be initialized first, or access throws
     * UninitializedPropertyAccessException.
     */
    fun executeWithAd(onExecute: () -> Any?) {
        nonRewardInter.showAd(this) { onExecute() }
    }

}
