package app.core

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.audio.DialogHelper
import app.di.ActivityModule
import app.helpers.ShareHelper
import app.media.RateHelper
import app.prefs.AppPreferences
import app.widget.SliderProgressListener
import com.google.common.collect.ImmutableMap

/**
 * Per-activity component: one instance implements every activity injector listed, and its factory
 * methods build helpers bound to the given activity.
 */
class AppComponent(
    val appModule: AppComponent2,
    val activityModule: InterstitialAdHolder,
    val dependencies: ActivityModule,
    val activity: Activity,
) : app.ads.condition.AdConditionEntryPoint,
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
    app.voicechange.VoiceChangeActivityInjector {
    // Reference to this component under a stable name.
    val self: AppComponent = this

    fun createRateHelper(): RateHelper {
        return RateHelper(activity)
    }

    // Casts the activity, so this fails with ClassCastException for an activity that is not an
    // AppCompatActivity.
    fun createShareHelper(): ShareHelper {
        val appPreferences = appModule.appPreferences.get() as AppPreferences
        return ShareHelper(activity as AppCompatActivity, appPreferences)
    }

    // Same AppCompatActivity requirement as the share helper.
    fun createDialogHelper(): DialogHelper {
        return DialogHelper(activity as AppCompatActivity)
    }

    // Builds a map of 26 keys, all true; the expected size passed to the builder matches the
    // number of entries.
    fun buildBindings(): SliderProgressListener {
        // View model class keys, each mapped to true
        val keys = ImmutableMap.builderWithExpectedSize<String, Boolean>(26)
            .put("H8.m", true)
            .put("k9.e", true)
            .put("K8.q", true)
            .put("e9.a", true)
            .put("I8.e", true)
            .put("H8.s", true)
            .put("f9.p", true)
            .put("f9.x", true)
            .put("P9.a", true)
            .put("h9.t", true)
            .put("o9.i", true)
            .put("v9.a", true)
            .put("z8.e", true)
            .put("o9.j", true)
            .put("D9.o", true)
            .put("F9.d", true)
            .put("G9.E", true)
            .put("I9.y", true)
            .put("I9.F", true)
            .put("I9.I", true)
            .put("L9.y", true)
            .put("e9.d", true)
            .put("Z9.q", true)
            .put("h9.C", true)
            .put("k9.t", true)
            .put("Q9.f", true)
            .build()
        return SliderProgressListener(
            11,
            la.b_2(keys, 0),
            A1.e_2(appModule, false, activityModule, 13),
        )
    }
}
