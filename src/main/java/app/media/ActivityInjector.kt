/*
 * Injects dependencies into one activity, or sets up its AppCompat delegate, when that activity's
 * context becomes available. Each ActivityInjector pairs an AppCompatActivity with an integer
 * injectType, and onContextAvailable branches on that integer. Every branch except 28 follows the
 * same steps: cast the activity to its Hilt_ base class, skip if its injected flag is already set,
 * otherwise set the flag, view its component as AppComponent, and assign fields from appModule
 * providers or the component's create… methods. All of these branches fill the same five fields,
 * nonRewardInter, bannerAdConfigUseCase, nativeHelper, sharePref and nativeManager, in that order,
 * and some then fill more. The caller must give an injectType that matches the activity's real
 * class, because each cast is unchecked and throws otherwise.
 */
package app.media

import app.actions.ActionsActivityInjector as RecordVideoComponent
import app.audio.StorageManager
import app.voicechange.VoiceChangeActivityInjector as AudioEffectComponent
import app.bravevel.ui.AudioTrimActivityInjector as AudioRemoveNoise2Component
import app.bravevel.ui.BraveVelActivityInjector as AudioRemoveNoiseComponent
import app.bravevel.ui.AudioMixActivityInjector as VideoRemoveNoiseComponent
import app.solnelor.SolneLorActivityInjector as SelectAudioComponent
import app.solnelor.AudioPickerActivityInjector as SelectAudioV2Component
import app.billing.sale.OfferActivityInjector as DiscountPremiumComponent
import app.billing.sale.SubscriptionActivityInjector as SaleChristmasComponent
import app.billing.sale.SaleActivityInjector as SaleComponent
import app.billing.sale.SaleDiscountHelper
import app.billing.sale.PremiumActivityInjector as VipComponent
import app.core.AppComponent
import app.cutvideo.ui.CutVideoActivityInjector as CutVideoComponent
import app.export2.ExportActivityInjector as ExportAudioComponent
import app.export2.ExportResultActivityInjector as ExportRemoveNoiseVideoComponent
import app.export2.ExportPreviewActivityInjector as ExportVideoComponent
import app.selectvideo.SelectVideoActivityInjector as SelectVideoComponent
import app.setting.ui.AboutActivityInjector as CollectUserHabitComponent
import app.setting.ui.FeedbackActivityInjector as FeedbackComponent
import app.setting.ui.PolicyActivityInjector as GrantPermissionComponent
import app.setting.ui.LanguageActivityInjector as LanguageComponent
import app.setting.ui.SettingActivityInjector as SettingComponent
import app.tts.TtsActivityInjector as TextToSpeechComponent
import app.ui.audio.AudioActivityInjector as PreviewAudioComponent
import app.ui.listeners.ListenerActivityInjector as CreateProjectComponent
import app.voice.VideoProgressObserver
import app.ads4.InterstitialManager
import app.prefs.AppPreferences
import app.banner.usecase.BannerAdConfigUseCase
import app.ads6.NativeAdManager
import app.ringtone.RingtoneActivityInjector as GarsaTecComponent
import app.media.MediaActivityInjector as PreviewComponent
import app.uninstall.ReasonUninstallComponent
import app.uninstall.UninstallComponent
import app.videoeffect.VideoEffectActivityInjector as VideoEffectComponent
import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity

import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.Hilt_AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.DiscountPremiumActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.Hilt_DiscountPremiumActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.Hilt_SaleActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.Hilt_SaleChristmasActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.Hilt_VipActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.SaleChristmasActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity
import com.torvozo.videovoicechanger.valsavia.ui.createProject.CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.createProject.Hilt_CreateProjectActivity
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.Hilt_GarsaTecActivity
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.Hilt_CutVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.Hilt_VideoEffectActivity2
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportRemoveNoiseVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.ExportVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.Hilt_ExportAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.Hilt_ExportRemoveNoiseVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.export.Hilt_ExportVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.Hilt_PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.preview.Hilt_PreviewActivity
import com.torvozo.videovoicechanger.valsavia.ui.preview.PreviewActivity
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.Hilt_RecordVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.Hilt_AudioRemoveNoise2Activity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.Hilt_AudioRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.Hilt_VideoRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.Hilt_SelectAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.Hilt_SelectAudioV2Activity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.Hilt_SelectVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.CollectUserHabitActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.GrantPermissionActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.Hilt_CollectUserHabitActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.Hilt_FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.Hilt_GrantPermissionActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.Hilt_LanguageActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.Hilt_SettingActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.LanguageActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.Hilt_TextToSpeechActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.Hilt_ReasonUninstallActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.Hilt_UninstallActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.ReasonUninstallActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.UninstallActivity

// Context-available callback: injectType picks which activity gets its fields injected once,
// or (28) runs the AppCompat delegate setup.
class ActivityInjector(val activity: AppCompatActivity, val injectType: Int) :
    OnContextAvailableListener {
    /**
     * Returns nothing and only writes into the activity's fields, so its effect is visible only to
     * later code in that activity. The context argument is never read. The branch is fixed when
     * the injector is constructed: for example, an injector built with injectType 4 always treats
     * its activity as a SaleActivity. Values 0 to 27 and any value outside 0 to 28 inject fields,
     * and 28 runs the delegate setup. A negative number or anything from 29 upward falls to the
     * else branch and is treated as a PreviewAudioActivity.
     */
    override fun onContextAvailable(context: Context) {
        when (injectType) {
            // Type 0 is PreviewActivity. After the five common fields it also gets
            // mediaPreviewManager from createRateHelper(). Its steps are the template that every
            // other injecting branch repeats.
            0 -> {
                // Unchecked cast. If the activity is not a Hilt_PreviewActivity subclass, this
                // throws ClassCastException before any field or flag is touched. The star
                // projection is used because no generic parameter is read here.
                val hiltActivity = activity as Hilt_PreviewActivity<*>

                // The injected flag lives on the activity, not on this injector. Any number of
                // injectors or repeated callbacks for the same activity therefore resolve
                // dependencies only once, as long as nothing resets the flag.
                if (!hiltActivity.injected) {
                    // The flag is set before any provider is called. If a get() or create… call
                    // below throws, the flag stays true and a later callback skips this block,
                    // leaving the remaining fields unassigned.
                    hiltActivity.injected = true
                    // PreviewComponent is an import alias for MediaActivityInjector. The cast
                    // checks against that aliased class, so renaming an import changes which type
                    // is required here.
                    val component = hiltActivity.generatedComponent() as PreviewComponent
                    // The component must also implement AppComponent, which is where appModule and
                    // the createShareHelper, createRateHelper and createDialogHelper factories are
                    // reached. A failing cast throws. A null component would already have failed
                    // the non-null cast on the line above, so the !! that follows does not
                    // trigger.
                    val appComp = component as AppComponent?
                    (hiltActivity as PreviewActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as PreviewActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as PreviewActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as PreviewActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as PreviewActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as PreviewActivity).mediaPreviewManager = appComp.createRateHelper()
                }
            }
            // Type 1 is RecordVideoActivity. After the five common fields it also gets
            // permissionManager from createDialogHelper().
            1 -> {
                // This cast fails with ClassCastException when injectType 1 is paired with any
                // activity other than a Hilt_RecordVideoActivity subclass.
                val hiltActivity = activity as Hilt_RecordVideoActivity<*>

                // The same once-only guard as type 0. A second callback for an already injected
                // RecordVideoActivity does nothing.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // RecordVideoComponent is the alias of ActionsActivityInjector, so the
                    // component class lives in a different package from the activity.
                    val component = hiltActivity.generatedComponent() as RecordVideoComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as RecordVideoActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as RecordVideoActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as RecordVideoActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as RecordVideoActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as RecordVideoActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as RecordVideoActivity).permissionManager = appComp.createDialogHelper()
                }
            }
            // Type 2 is AudioEffectActivity. Its sixth field is storageManager, taken from
            // storageManagerProvider and cast to the non-null StorageManager, so a null from the
            // provider throws here.
            2 -> {
                val hiltActivity = activity as Hilt_AudioEffectActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // AudioEffectComponent is an alias of VoiceChangeActivityInjector, and the
                    // cast checks that aliased class.
                    val component = hiltActivity.generatedComponent() as AudioEffectComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as AudioEffectActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as AudioEffectActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as AudioEffectActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as AudioEffectActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as AudioEffectActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as AudioEffectActivity).storageManager = appComp.appModule.storageManagerProvider.get() as StorageManager
                }
            }
            // Type 3 is DiscountPremiumActivity. It receives only the five common fields and
            // nothing else.
            3 -> {
                val hiltActivity = activity as Hilt_DiscountPremiumActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // DiscountPremiumComponent aliases OfferActivityInjector. As in every branch,
                    // the result is then used only through its AppComponent view.
                    val component = hiltActivity.generatedComponent() as DiscountPremiumComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as DiscountPremiumActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as DiscountPremiumActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as DiscountPremiumActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as DiscountPremiumActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as DiscountPremiumActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 4 is SaleActivity. Its sixth field, saleUtil, comes from
            // saleDiscountHelperProvider. Example: a fresh SaleActivity with injectType 4 passes
            // the cast, its flag goes from false to true, and six fields are assigned. A repeat
            // callback sees true and assigns nothing.
            4 -> {
                val hiltActivity = activity as Hilt_SaleActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // SaleComponent aliases SaleActivityInjector in the billing sale package.
                    val component = hiltActivity.generatedComponent() as SaleComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as SaleActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as SaleActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as SaleActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as SaleActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as SaleActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as SaleActivity).saleUtil = appComp.appModule.saleDiscountHelperProvider.get() as SaleDiscountHelper
                }
            }
            // Type 5 is SaleChristmasActivity. It receives only the five common fields, with no
            // saleUtil, unlike type 4.
            5 -> {
                val hiltActivity = activity as Hilt_SaleChristmasActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // SaleChristmasComponent aliases SubscriptionActivityInjector.
                    val component = hiltActivity.generatedComponent() as SaleChristmasComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as SaleChristmasActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as SaleChristmasActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as SaleChristmasActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as SaleChristmasActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as SaleChristmasActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 6 is VipActivity. It receives only the five common fields.
            6 -> {
                val hiltActivity = activity as Hilt_VipActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // VipComponent aliases PremiumActivityInjector.
                    val component = hiltActivity.generatedComponent() as VipComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as VipActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as VipActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as VipActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as VipActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as VipActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 7 is AudioRemoveNoise2Activity. It receives the five common fields, and then
            // storageManagerProvider is called once more after them.
            7 -> {
                val hiltActivity = activity as Hilt_AudioRemoveNoise2Activity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // AudioRemoveNoise2Component aliases AudioTrimActivityInjector from the
                    // bravevel UI package.
                    val component = hiltActivity.generatedComponent() as AudioRemoveNoise2Component
                    // In this branch the StorageManager lookup further down uses the nullable cast
                    // StorageManager?, so a null from that provider does not throw, unlike the
                    // non-null StorageManager casts in types 2, 20 and 24 to 27.
                    val appComp = component as AppComponent?
                    (hiltActivity as AudioRemoveNoise2Activity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as AudioRemoveNoise2Activity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as AudioRemoveNoise2Activity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as AudioRemoveNoise2Activity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as AudioRemoveNoise2Activity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    // Resolved but not stored on this activity
                    appComp.appModule.storageManagerProvider.get() as StorageManager?
                }
            }
            // Type 8 is AudioRemoveNoiseActivity. It receives only the five common fields.
            8 -> {
                val hiltActivity = activity as Hilt_AudioRemoveNoiseActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // AudioRemoveNoiseComponent aliases BraveVelActivityInjector.
                    val component = hiltActivity.generatedComponent() as AudioRemoveNoiseComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as AudioRemoveNoiseActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as AudioRemoveNoiseActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as AudioRemoveNoiseActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as AudioRemoveNoiseActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as AudioRemoveNoiseActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 9 is VideoRemoveNoiseActivity. It receives only the five common fields.
            9 -> {
                val hiltActivity = activity as Hilt_VideoRemoveNoiseActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // VideoRemoveNoiseComponent aliases AudioMixActivityInjector.
                    val component = hiltActivity.generatedComponent() as VideoRemoveNoiseComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as VideoRemoveNoiseActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as VideoRemoveNoiseActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as VideoRemoveNoiseActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as VideoRemoveNoiseActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as VideoRemoveNoiseActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 10 is CreateProjectActivity. It receives only the five common fields.
            10 -> {
                val hiltActivity = activity as Hilt_CreateProjectActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // CreateProjectComponent aliases ListenerActivityInjector from the UI
                    // listeners package.
                    val component = hiltActivity.generatedComponent() as CreateProjectComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as CreateProjectActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as CreateProjectActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as CreateProjectActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as CreateProjectActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as CreateProjectActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 11 is SelectAudioActivity. It receives only the five common fields.
            11 -> {
                val hiltActivity = activity as Hilt_SelectAudioActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // SelectAudioComponent aliases SolneLorActivityInjector.
                    val component = hiltActivity.generatedComponent() as SelectAudioComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as SelectAudioActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as SelectAudioActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as SelectAudioActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as SelectAudioActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as SelectAudioActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 12 is SelectAudioV2Activity. It receives only the five common fields, like type
            // 11, but through a different component class.
            12 -> {
                val hiltActivity = activity as Hilt_SelectAudioV2Activity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // SelectAudioV2Component aliases AudioPickerActivityInjector, so types 11 and
                    // 12 are not interchangeable even though they fill the same fields.
                    val component = hiltActivity.generatedComponent() as SelectAudioV2Component
                    val appComp = component as AppComponent?
                    (hiltActivity as SelectAudioV2Activity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as SelectAudioV2Activity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as SelectAudioV2Activity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as SelectAudioV2Activity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as SelectAudioV2Activity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // 13 is GarsaTecActivity. It also gets permissionManager from createDialogHelper and
            // mediaPreviewManager from createRateHelper, in that order.
            13 -> {
                // The cast must succeed against Hilt_GarsaTecActivity, and the later field casts
                // must succeed against GarsaTecActivity. Both throw ClassCastException on a
                // mismatched injectType.
                val hiltActivity = activity as Hilt_GarsaTecActivity<*>

                // Once-only guard. With seven assignments, this branch has the most lookups that
                // could leave fields unset if one throws after the flag is set.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // GarsaTecComponent aliases RingtoneActivityInjector.
                    val component = hiltActivity.generatedComponent() as GarsaTecComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as GarsaTecActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as GarsaTecActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as GarsaTecActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as GarsaTecActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as GarsaTecActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as GarsaTecActivity).permissionManager = appComp.createDialogHelper()
                    (hiltActivity as GarsaTecActivity).mediaPreviewManager = appComp.createRateHelper()
                }
            }
            // Type 14 is SelectVideoActivity. It receives only the five common fields.
            14 -> {
                val hiltActivity = activity as Hilt_SelectVideoActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // SelectVideoComponent aliases SelectVideoActivityInjector, imported under the
                    // same base name.
                    val component = hiltActivity.generatedComponent() as SelectVideoComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as SelectVideoActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as SelectVideoActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as SelectVideoActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as SelectVideoActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as SelectVideoActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 15 is CutVideoActivity. After the common five it gets mediaPreviewManager from
            // createRateHelper() and then permissionManager from createDialogHelper(), the reverse
            // of the order used in type 13.
            15 -> {
                val hiltActivity = activity as Hilt_CutVideoActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // CutVideoComponent aliases CutVideoActivityInjector from the cutvideo UI
                    // package.
                    val component = hiltActivity.generatedComponent() as CutVideoComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as CutVideoActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as CutVideoActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as CutVideoActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as CutVideoActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as CutVideoActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as CutVideoActivity).mediaPreviewManager = appComp.createRateHelper()
                    (hiltActivity as CutVideoActivity).permissionManager = appComp.createDialogHelper()
                }
            }
            // Type 16 is CollectUserHabitActivity. Its sixth field is permissionManager from
            // createDialogHelper().
            16 -> {
                val hiltActivity = activity as Hilt_CollectUserHabitActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // CollectUserHabitComponent aliases AboutActivityInjector.
                    val component = hiltActivity.generatedComponent() as CollectUserHabitComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as CollectUserHabitActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as CollectUserHabitActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as CollectUserHabitActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as CollectUserHabitActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as CollectUserHabitActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as CollectUserHabitActivity).permissionManager = appComp.createDialogHelper()
                }
            }
            // Type 17 is FeedbackActivity. It receives only the five common fields.
            17 -> {
                // This branch has no blank line after the cast but follows the same cast, guard
                // and component steps as the others.
                val hiltActivity = activity as Hilt_FeedbackActivity<*>
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // FeedbackComponent aliases FeedbackActivityInjector from the setting UI
                    // package.
                    val component = hiltActivity.generatedComponent() as FeedbackComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as FeedbackActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as FeedbackActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as FeedbackActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as FeedbackActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as FeedbackActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 18 is GrantPermissionActivity. After the common five it gets permissionManager
            // from createDialogHelper() and then saleUtil from saleDiscountHelperProvider.
            18 -> {
                val hiltActivity = activity as Hilt_GrantPermissionActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // GrantPermissionComponent aliases PolicyActivityInjector.
                    val component = hiltActivity.generatedComponent() as GrantPermissionComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as GrantPermissionActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as GrantPermissionActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as GrantPermissionActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as GrantPermissionActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as GrantPermissionActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as GrantPermissionActivity).permissionManager = appComp.createDialogHelper()
                    (hiltActivity as GrantPermissionActivity).saleUtil = appComp.appModule.saleDiscountHelperProvider.get() as SaleDiscountHelper
                }
            }
            // Type 19 is LanguageActivity. After the common five it assigns sharedPref from a
            // second call to appPreferencesProvider.get(). Whether sharePref and sharedPref end up
            // holding the same instance depends on that provider's scope.
            19 -> {
                val hiltActivity = activity as Hilt_LanguageActivity<*>
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // LanguageComponent aliases LanguageActivityInjector.
                    val component = hiltActivity.generatedComponent() as LanguageComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as LanguageActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as LanguageActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as LanguageActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as LanguageActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as LanguageActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as LanguageActivity).sharedPref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                }
            }
            // Type 20 is SettingActivity. After the common five it gets storageManager and then
            // saleUtil, both taken from appModule providers with non-null casts.
            20 -> {
                val hiltActivity = activity as Hilt_SettingActivity<*>
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // SettingComponent aliases SettingActivityInjector.
                    val component = hiltActivity.generatedComponent() as SettingComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as SettingActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as SettingActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as SettingActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as SettingActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as SettingActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as SettingActivity).storageManager = appComp.appModule.storageManagerProvider.get() as StorageManager
                    (hiltActivity as SettingActivity).saleUtil = appComp.appModule.saleDiscountHelperProvider.get() as SaleDiscountHelper
                }
            }
            // Type 21 is TextToSpeechActivity. It receives only the five common fields.
            21 -> {
                val hiltActivity = activity as Hilt_TextToSpeechActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // TextToSpeechComponent aliases TtsActivityInjector.
                    val component = hiltActivity.generatedComponent() as TextToSpeechComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as TextToSpeechActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as TextToSpeechActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as TextToSpeechActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as TextToSpeechActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as TextToSpeechActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 22 is ReasonUninstallActivity. It receives only the five common fields.
            22 -> {
                val hiltActivity = activity as Hilt_ReasonUninstallActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // ReasonUninstallComponent is imported directly from the uninstall package,
                    // not through an alias.
                    val component = hiltActivity.generatedComponent() as ReasonUninstallComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as ReasonUninstallActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as ReasonUninstallActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as ReasonUninstallActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as ReasonUninstallActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as ReasonUninstallActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 23 is UninstallActivity. It receives only the five common fields.
            23 -> {
                val hiltActivity = activity as Hilt_UninstallActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // UninstallComponent is also imported directly rather than through an alias.
                    val component = hiltActivity.generatedComponent() as UninstallComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as UninstallActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as UninstallActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as UninstallActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as UninstallActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as UninstallActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                }
            }
            // Type 24 is VideoEffectActivity2. Its previewMediaMediaManager is not taken from a
            // provider. Instead, a new VideoProgressObserver is constructed on each injection from
            // the component's activity property, cast to AppCompatActivity. storageManager is then
            // assigned.
            24 -> {
                val hiltActivity = activity as Hilt_VideoEffectActivity2<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // VideoEffectComponent aliases VideoEffectActivityInjector. Besides appModule,
                    // this branch also reads the component's activity property, and that cast
                    // throws if the property is not an AppCompatActivity.
                    val component = hiltActivity.generatedComponent() as VideoEffectComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as VideoEffectActivity2).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as VideoEffectActivity2).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as VideoEffectActivity2).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as VideoEffectActivity2).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as VideoEffectActivity2).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as VideoEffectActivity2).previewMediaMediaManager = VideoProgressObserver(appComp.activity as AppCompatActivity)
                    (hiltActivity as VideoEffectActivity2).storageManager = appComp.appModule.storageManagerProvider.get() as StorageManager
                }
            }
            // Type 25 is ExportAudioActivity. It gets the most extras, assigned in this order:
            // mediaPreviewManager from createRateHelper(), storageManager from its provider, and
            // permissionManager from createDialogHelper().
            25 -> {
                val hiltActivity = activity as Hilt_ExportAudioActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // ExportAudioComponent aliases ExportActivityInjector from the export2
                    // package.
                    val component = hiltActivity.generatedComponent() as ExportAudioComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as ExportAudioActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as ExportAudioActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as ExportAudioActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as ExportAudioActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as ExportAudioActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as ExportAudioActivity).mediaPreviewManager = appComp.createRateHelper()
                    (hiltActivity as ExportAudioActivity).storageManager = appComp.appModule.storageManagerProvider.get() as StorageManager
                    (hiltActivity as ExportAudioActivity).permissionManager = appComp.createDialogHelper()
                }
            }
            // Type 26 is ExportRemoveNoiseVideoActivity. Its sixth field is storageManager, cast
            // non-null.
            26 -> {
                val hiltActivity = activity as Hilt_ExportRemoveNoiseVideoActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // ExportRemoveNoiseVideoComponent aliases ExportResultActivityInjector.
                    val component = hiltActivity.generatedComponent() as ExportRemoveNoiseVideoComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as ExportRemoveNoiseVideoActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as ExportRemoveNoiseVideoActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as ExportRemoveNoiseVideoActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as ExportRemoveNoiseVideoActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as ExportRemoveNoiseVideoActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as ExportRemoveNoiseVideoActivity).storageManager = appComp.appModule.storageManagerProvider.get() as StorageManager
                }
            }
            // Type 27 is ExportVideoActivity. After the common five it gets storageManager and
            // then permissionManager from createDialogHelper().
            27 -> {
                val hiltActivity = activity as Hilt_ExportVideoActivity<*>

                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // ExportVideoComponent aliases ExportPreviewActivityInjector.
                    val component = hiltActivity.generatedComponent() as ExportVideoComponent
                    val appComp = component as AppComponent?
                    (hiltActivity as ExportVideoActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as ExportVideoActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as ExportVideoActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as ExportVideoActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as ExportVideoActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as ExportVideoActivity).storageManager = appComp.appModule.storageManagerProvider.get() as StorageManager
                    (hiltActivity as ExportVideoActivity).permissionManager = appComp.createDialogHelper()
                }
            }
            // Type 28 is the only branch with no cast to a Hilt_ class and no injected flag. It
            // works with any AppCompatActivity and runs its steps on every callback.
            28 -> {
                // AppCompat delegate setup with the restored "androidx:appcompat" state
                val delegate = activity.getDelegate()
                // Installs the delegate's view factory before any views are inflated, which is why
                // this step runs first in the branch.
                delegate.installViewFactory()
                // ComponentActivity dispatches context-available listeners from onCreate after it
                // restores saved state, so the registry can be read here. Consuming the key
                // removes its bundle, and a second consume of the same key returns null.
                activity.savedStateRegistry
                    .consumeRestoredStateForKey("androidx:appcompat")
                // Receives null rather than the bundle consumed just above, because that bundle's
                // return value is discarded.
                delegate.onCreate(null)
            }
            else -> {
                // Reached for every injectType other than 0 to 28, for example -1 or 29. Those
                // values are treated as a PreviewAudioActivity, and the cast throws if the
                // activity is anything else.
                val hiltActivity = activity as Hilt_PreviewAudioActivity<*>

                // Same once-only guard. PreviewAudioActivity then gets the five common fields plus
                // mediaPreviewManager from createRateHelper(), the same extra as type 0.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true
                    // PreviewAudioComponent aliases AudioActivityInjector from the UI audio
                    // package.
                    val component = hiltActivity.generatedComponent() as PreviewAudioComponent
                    // As in all injecting branches, the appModule providers and create… factories
                    // are reached only through this AppComponent view of the component.
                    val appComp = component as AppComponent?
                    (hiltActivity as PreviewAudioActivity).nonRewardInter = appComp!!.appModule.interstitialManagerProvider.get() as InterstitialManager
                    (hiltActivity as PreviewAudioActivity).bannerAdConfigUseCase = appComp.appModule.bannerAdConfigUseCaseProvider.get() as BannerAdConfigUseCase
                    (hiltActivity as PreviewAudioActivity).nativeHelper = appComp.createShareHelper()
                    (hiltActivity as PreviewAudioActivity).sharePref = appComp.appModule.appPreferencesProvider.get() as AppPreferences
                    (hiltActivity as PreviewAudioActivity).nativeManager = appComp.appModule.nativeAdManagerProvider.get() as NativeAdManager
                    (hiltActivity as PreviewAudioActivity).mediaPreviewManager = appComp.createRateHelper()
                }
            }
        }
    }
}
