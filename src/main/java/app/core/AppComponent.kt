/*
 * Serves as an activity-level component: one object implements many activity injector and entry
 * point interfaces, and it holds the app-level component (appModule), an InterstitialAdHolder, an
 * ActivityModule and the activity. Helper objects are built anew on each call from the activity
 * plus AppPreferences taken from appModule's provider. For view models, Hilt's
 * DefaultViewModelFactories asks for getHiltInternalFactoryFactory. buildBindings answers with a
 * factory over a class-name key map and a ViewModelComponentBuilderImpl that carries appModule and
 * activityModule. The helpers that cast activity to AppCompatActivity need an AppCompatActivity
 * here.
 */
package app.core

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.audio.PermissionManager
import app.di.ActivityModule
import nativeads.NativeHelper
import app.media.ExoPlayerHolder
import app.prefs.AppPreferences
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap
import com.google.common.collect.ImmutableMap

/**
 * Create one per activity, with that activity passed in. The constructor takes everything the
 * members below need, so no setup call is required before use.
 */
class AppComponent(
    @JvmField val appModule: AppComponent2,
    val activityModule: InterstitialAdHolder,
    val dependencies: ActivityModule,
    val activity: Activity,
) : component.Component,
    ui.hilt.HostEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    app.ui2.LaunchActivityInjector,
    app.ui2.WalkThoughtActivityInjector,
    app.main.MainActivityInjector,
    app.ads.condition.AdConditionEntryPoint,
    app.splash.SplashActivityInjector,
    app.billing.sale.SaleActivityInjector,
    app.billing.sale.PremiumActivityInjector,
    app.billing.sale.SubscriptionActivityInjector,
    app.billing.sale.OfferActivityInjector,
    app.ui.listeners.ListenerActivityInjector,
    app.onboarding.OnboardingActivityInjector,
    app.cutvideo.ui.CutVideoActivityInjector,
    app.videoeffect.VideoEffectActivityInjector,
    app.export2.ExportActivityInjector,
    app.export2.ExportResultActivityInjector,
    app.export2.ExportPreviewActivityInjector,
    app.ui.audio.AudioActivityInjector,
    app.ui2.PlayerActivityInjector,
    app.ui2.PreviewActivityInjector,
    app.record.RecorderActivityInjector,
    app.media.MediaActivityInjector,
    app.actions.ActionsActivityInjector,
    app.bravevel.ui.BraveVelActivityInjector,
    app.bravevel.ui.AudioTrimActivityInjector,
    app.bravevel.ui.AudioMixActivityInjector,
    app.solnelor.SolneLorActivityInjector,
    app.solnelor.AudioPickerActivityInjector,
    app.selectvideo.SelectVideoActivityInjector,
    app.setting.ui.SettingActivityInjector,
    app.setting.ui.LanguageActivityInjector,
    app.setting.ui.FeedbackActivityInjector,
    app.setting.ui.PolicyActivityInjector,
    app.setting.ui.AboutActivityInjector,
    app.tts.TtsActivityInjector,
    app.gallery.GalleryActivityInjector,
    app.gallery.MyWorkActivityInjector,
    com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivityEntryPoint,
    app.ringtone.RingtoneActivityInjector,
    app.share.ShareActivityInjector,
    app.voicechange.VoiceChangeActivityInjector,
    app.di.PlayerEntryPoint,
    app.uninstall.UninstallComponent,
    app.uninstall.ReasonUninstallComponent,
    di.AppComponent,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    // Public JVM field that points back to this same instance.
    @JvmField val self: AppComponent = this

    // No @DisableFragmentGetContextFix binding in this app (Hilt's default).
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // BaseActivity.isChristmasUI reads the preferences through the activity's entry point.
    override fun sharePrefProvider() = appModule.sharePrefProvider()

    // Each call returns a new ExoPlayerHolder bound to the activity. Nothing is cached, so a
    // caller that needs one shared instance must keep its own reference.
    override fun createRateHelper(): ExoPlayerHolder {
        return ExoPlayerHolder(activity)
    }

    // The cast throws ClassCastException when the activity is a plain Activity rather than an
    // AppCompatActivity. AppPreferences is pulled from appModule's appPreferences provider on
    // every call, and a new NativeHelper is returned each time.
    fun createShareHelper(): NativeHelper {
        val appPreferences = appModule.appPreferences.get() as AppPreferences
        return NativeHelper(activity as AppCompatActivity, appPreferences)
    }

    // Has the same AppCompatActivity cast precondition as createShareHelper, and returns a new
    // PermissionManager per call.
    fun createDialogHelper(): PermissionManager {
        return PermissionManager(activity as AppCompatActivity)
    }

    // The names app.ui2.ActivityInjector injects these helpers by.
    fun nativeHelper(): NativeHelper = createShareHelper()

    // Delegates, so every injection gets its own new instance rather than a shared one.
    fun permissionManager(): PermissionManager = createDialogHelper()

    // Fragment injectors touch the activity component before reading a binding (prepare,
    // initialize); this component is built whole, so nothing is left to set up.
    fun prepare() {}

    fun initialize() = prepare()

    // Read by DefaultViewModelFactories.getActivityFactory for this activity's view models.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = buildBindings()

    // Runs on every getHiltInternalFactoryFactory call, so the key map and the builder are rebuilt
    // each time. Keys are fully qualified class names, which LazyClassKeyMap.of lets the factory
    // match without loading those classes. Hilt's factory builds only the listed view models
    // through the view model component. ImmutableMap's build throws on a duplicate key. The two
    // PreviewViewModel entries are allowed because their packages differ (app.media and
    // com.torvozo...ui.preview). The expected size of 26 matches the 26 entries and is only a
    // sizing hint.
    fun buildBindings(): DefaultViewModelFactories.InternalFactoryFactory {
        // View model class keys, each mapped to true
        val keys = ImmutableMap.builderWithExpectedSize<String, Boolean>(26)
            .put("app.audio.export.AudioEffectViewModel", true)
            .put("com.torvozo.videovoicechanger.valsavia.ui.home.dialog.AudioMoreOptionViewModel", true)
            .put("com.torvozo.videovoicechanger.valsavia.ui.createProject.audios.AudioViewModel", true)
            .put("app.voice.VoiceEffectViewModel", true)
            .put("app.billing.sale.BillingPurchaseViewModel", true)
            .put("app.audio.export.AudioExportViewModel", true)
            .put("app.export2.ExportHolder", true)
            .put("app.export2.ExportVideoViewModel", true)
            .put("app.media.PreviewViewModel", true)
            .put("app.home.HomeViewModel", true)
            .put("app.ui2.LaunchViewModel", true)
            .put("app.selectvideo.SelectVideoViewModel", true)
            .put("app.nativead.NativeAdViewModel", true)
            .put("app.ui2.AdsViewModelFactory", true)
            .put("com.torvozo.videovoicechanger.valsavia.ui.preview.PreviewViewModel", true)
            .put("app.voiceeffect.VoiceEffectHolder", true)
            .put("app.actions.CameraFilterViewModel", true)
            .put("app.bravevel.ui.AudioRemoveNoiseUi", true)
            .put("app.bravevel.ui.RemoveNoiseViewModel", true)
            .put("app.bravevel.ui.MediaConverterViewModel", true)
            .put("app.solnelor.SolneLorViewModel", true)
            .put("app.transport.ClientCallA", true)
            .put("app.voice.VideoEffectViewModel", true)
            .put("com.torvozo.videovoicechanger.valsavia.ui.home.VideoMoreOptionViewModel", true)
            .put("app.audio.editor.SelectMusicViewModel", true)
            .put("app.transport.ClientCallD", true)
            .build()
        // appModule and activityModule are passed on, so view model components made from this
        // builder reach the app-level providers and this activity's InterstitialAdHolder.
        val builder: ViewModelComponentBuilder = ViewModelComponentBuilderImpl(appModule, activityModule)
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), builder)
    }
}
