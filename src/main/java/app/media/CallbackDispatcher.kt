/*
 * Routes single-argument callbacks from many screens, services and effect panels through one
 * function object, choosing the handler by the integer kind fixed at construction. Each branch
 * casts target and the argument to the types it expects, so a mismatched pair throws
 * ClassCastException. Most branches act on the target for their side effects and return Unit. Kind
 * 5 returns the wrapped lambda's result, while kind 26 and the fallback return text.
 */
package app.media

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.PowerManager
import android.view.View
import app.binding.AudioTabBinding
import databinding.ActivityFeedbackBinding as FeedbackBinding
import app.binding.ActivityPreviewAudioBinding as PreviewAudioBinding
import app.binding.FragmentSettingBinding as SettingBinding
import app.binding.TextToSpeechBinding
import app.binding.VideoTabBinding
import app.effects.panel.SimpleEffectItem
import app.effects.panel.BaseEffectItem
import app.effects.panel.ProEffectItem
import app.actions.CameraFilter
import app.actions.FilterEffect
import app.billing.sale.MediaCompletionListener
import app.notify.PlaybackNotifier
import app.session.SessionState
import app.setting.ui.SettingFragment
import app.ui.dialog.RateDialog
import app.ui.items.EffectsAdapter
import app.util.CommonUtils
import app.voicemessage.ui.ServiceCallbacks
import com.domain.models.IntroApp
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.export.BaseExportVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.model.Audio
import com.torvozo.videovoicechanger.valsavia.ui.preview.PreviewActivity
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.CollectUserHabitActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity

/**
 * target is the object the chosen branch acts on: an activity, fragment, service holder, adapter,
 * panel or lambda. kind picks the branch, and any value without its own branch falls through to
 * the string fallback.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Wraps a no-argument lambda as kind 5, so invoke ignores its argument and returns whatever
     * the lambda returns.
     */
    constructor(action: () -> Any?) : this(action, 5)



    /**
     * A kind without a branch returns "(this Collection)" when the argument is the target itself.
     * Otherwise it returns the argument's toString(), which gives "null" for a null argument.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> { // PreviewActivity – finish, flagging the session when requested
                // The session flag is only ever set here, never cleared, and the activity finishes
                // either way.
                val bool = p1 as Boolean
                val activity = target as PreviewActivity
                if (bool) {
                    SessionState.previewCompleted = true
                }
                activity.finish()
                Unit
            }
            1 -> { // RecordVideoActivity – forward the size to the float controller
                // Only the filter type is read from the CameraFilter and a fresh FilterEffect is
                // built from it. Nothing happens when the activity has no recorder.
                val size = (p1 as CameraFilter).filterType
                val activity = target as RecordVideoActivity
                activity.cameraRecorder?.setFilter(FilterEffect.create(size, activity))
                Unit
            }
            5 -> { // wrapped no-arg function: ignore param, run it
                (target as () -> Any?)()
            }
            7 -> { // VoiceMessageFloatWindowService – play the selected track
                val audio = p1 as Audio
                val callbacks = target as ServiceCallbacks
                val service = callbacks.service
                // Any previous player is released before a new one replaces it, so this path keeps
                // at most one live player per service.
                service.mediaPlayer?.release()
                service.mediaPlayer = MediaPlayer().apply {
                    // The partial wake lock keeps the CPU running during playback while the screen
                    // is off.
                    setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK)
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                }
                service.mediaPlayer?.let { mp ->
                    mp.setOnCompletionListener(MediaCompletionListener(service, 2))
                    // prepare() is synchronous, so a bad or unreachable URL fails inside this try.
                    // The error is logged and a toast shown, and the unprepared player stays
                    // assigned to the service.
                    try {
                        mp.setDataSource(audio.url)
                        mp.prepare()
                        mp.start()
                        PlaybackNotifier.onStarted(service, audio)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        app.util.AppHelpers.showToast(R.string.msg_cant_play, service)
                    }
                }
                Unit
            }
            10 -> { // SettingFragment – VIP card visibility
                val boolValue = p1 as Boolean
                val fragment = target as SettingFragment
                // true hides the VIP description card and false shows it.
                if (boolValue) {
                    val layoutItemBinding = fragment.binding as SettingBinding
                    CommonUtils.setGone(layoutItemBinding.cvVipDes)
                } else {
                    val layoutItemBinding = fragment.binding as SettingBinding
                    CommonUtils.setVisible(layoutItemBinding.cvVipDes)
                }
                Unit
            }
            12 -> { // ItemListView – item click listener
                val wrapper = p1
                val itemListView = target as EffectsAdapter
                // The argument is forwarded unchanged. If no listener is set, the click is
                // dropped.
                itemListView.onItemClick?.invoke(wrapper)
                Unit
            }
            13 -> { // TextToSpeechActivity – show the native ad when not purchased
                p1 as Boolean?
                val activity = target as TextToSpeechActivity
                if (!activity.sharePref.isPurchased()) {
                    // A cached ad is reused. Otherwise one is polled from the app-wide manager,
                    // and if that also yields null, nothing is shown.
                    activity.nativeAd ?: run {
                        val nm = com.torvozo.videovoicechanger.valsavia.ui.App.app.nativeManager
                        activity.nativeAd = nm.pollAd()
                    }
                    activity.nativeAd?.let { ad ->
                        val binding = activity.binding as TextToSpeechBinding
                        binding.nativeAdView.setVisibility(View.VISIBLE)
                        (binding.nativeAdView as ads.NativeAdTemplate).populateAd(ad, true)
                    }
                }
                Unit
            }
            15 -> { // boy echo simple seek bar
                val progress = p1 as Int
                val panel = target as SimpleEffectItem
                // The raw progress is stored as it is, and then the panel is told its settings
                // changed.
                panel.sharedPref.editor().putInt("boy_echo_simple", progress).apply()
                panel.notifyChanged()
                Unit
            }
            16 -> { // boy manly seek bar
                val progress = p1 as Int
                val panel = target as ProEffectItem
                // The value is stored inverted around 50: progress 10 saves 40, and progress 50
                // saves 0.
                panel.sharedPref.editor().putInt("boy_manly", 50 - progress).apply()
                panel.notifyChanged()
                Unit
            }
            17 -> { // level seek bar
                val progress = p1 as Int
                val panel = target as BaseEffectItem
                // Unlike the neighbouring seek-bar kinds, this one hands the value to the panel
                // instead of writing a preference here.
                panel.setReduce(progress)
                panel.notifyChanged()
                Unit
            }
            18 -> { // girl girly seek bar
                val progress = p1 as Int
                val panel = target as ProEffectItem
                // The value is shifted up by 50: progress 0 saves 50, and progress 10 saves 60.
                panel.sharedPref.editor().putInt("girl_girly", progress + 50).apply()
                panel.notifyChanged()
                Unit
            }
            19 -> { // girl echo simple seek bar
                val progress = p1 as Int
                val panel = target as SimpleEffectItem
                panel.sharedPref.editor().putInt("girl_echo_simple", progress).apply()
                panel.notifyChanged()
                Unit
            }
            20 -> { // karaoke echo simple seek bar
                val progress = p1 as Int
                val panel = target as SimpleEffectItem
                panel.sharedPref.editor().putInt("karaoke_echo_simple", progress).apply()
                panel.notifyChanged()
                Unit
            }
            21 -> { // music pro reverb key seek bar
                val progress = p1 as Int
                val panel = target as ProEffectItem
                // This kind writes through the underlying preferences rather than the editor
                // helper that the other seek-bar kinds use.
                panel.sharedPref.prefs.edit().putInt("music_pro_reverb_key", progress).apply()
                panel.notifyChanged()
                Unit
            }
            23 -> { // BaseExportVideoActivity – intro app button
                val ad = p1 as IntroApp?
                val activity = target as BaseExportVideoActivity<*>
                val actionButton = activity.getExportBinding().btnConvertToAudio
                // A null intro, or one whose shouldShow() is false, hides the button. Otherwise
                // the button takes the intro's text and is shown.
                if (ad?.shouldShow() == true) {
                    actionButton.setText(ad.displayContent)
                    CommonUtils.setVisible(actionButton)
                } else {
                    CommonUtils.setGone(actionButton)
                }
                Unit
            }
            26 -> { // type projection rendered as text
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                // A null variance marks the star projection, rendered as a bare *. Otherwise an
                // OUT projection of String renders as "out kotlin.String", and INVARIANT gives
                // only the type text.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    val typeStr = type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeStr
                        KVariance.IN -> "in $typeStr"
                        KVariance.OUT -> "out $typeStr"
                    }
                }
            }
            27 -> { // PreviewAudioActivity – thumbnail loaded
                val waveBitmap = p1 as Bitmap?
                val activity = target as PreviewAudioActivity
                // A null bitmap leaves the current thumbnail untouched.
                if (waveBitmap != null) {
                    val previewBinding = activity.binding as PreviewAudioBinding
                    previewBinding.ivThumbnail.setImageBitmap(waveBitmap)
                }
                Unit
            }
            else -> if (p1 === target) "(this Collection)" else p1.toString()
        }
}
