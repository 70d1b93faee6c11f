/*
 * Bundles many small one-off actions behind a single Function0, each chosen by caseIndex and run
 * against one target object. invoke casts target to the type its case expects, then either runs a
 * side effect (finishing or relaunching screens, refreshing effect items, stopping floating-window
 * playback) and returns Unit, or builds or looks up a view, binding, controller or view model and
 * returns it. Cases 1, 12 and 17 share startMainOnExportTab to reopen MainActivity on its export
 * tab. Instances hold only target and caseIndex, so invoking one twice repeats the same action.
 */
package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import evnorio.AmbientSoundFragment
import app.audio.editor.AudioFragment
import app.binding.AdRounderButtonBinding
import app.ads5.ConsentManager
import app.effects.panel.BaseEffectItem
import app.effects.panel.SimpleEffectItem
import app.multiedit.MultiAudioFragment
import app.multiedit.MultiVideoFragment
import app.ui.adapter.ReleaseOwner
import app.ui.valsavia.SelectVideoFragment
import app.ui.items.EffectsAdapter
import app.voicemessage.ui.FloatWindowController
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import com.torvozo.videovoicechanger.valsavia.ui.billing.VipActivity
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import com.torvozo.videovoicechanger.valsavia.ui.effects.base.BaseEffectActivity2
import com.torvozo.videovoicechanger.valsavia.ui.home.videos.PreviewAudioActivity
import com.torvozo.videovoicechanger.valsavia.ui.launch.LaunchActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.preview.BaseVideoPlayerActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoiseActivity
import com.torvozo.videovoicechanger.valsavia.ui.selectaudio.SelectAudioV2Activity
import com.torvozo.videovoicechanger.valsavia.ui.selectvideo.SelectVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.VoiceMessageFloatWindowService
import com.torvozo.videovoicechanger.valsavia.ui.setting.CollectUserHabitActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity
import com.torvozo.videovoicechanger.valsavia.ui.setting.SettingActivity
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import com.torvozo.videovoicechanger.valsavia.ui.uninstall.ReasonUninstallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several fixed actions, picked by caseIndex. target must be of the type that case
 * casts to, or the cast throws ClassCastException. Most cases return Unit, some return a view,
 * binding, activity or object. Any index outside 0..28, negative included, falls to the
 * LaunchActivity branch; so do 24 and 25, whose delete-fragment cases no caller built.
 */
class DelegateAction(val target: Any, val caseIndex: Int) : Function0<Any?> {
    /**
     * The when is used as an expression, so the last value of each branch is what invoke returns;
     * branches that end in Unit exist only for their side effects.
     */
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (target as BaseVideoPlayerActivity<*>).finish()
            Unit
        }
        1 -> {
            val activity = target as VipActivity
            // setResult has to come before finish for the caller to receive RESULT_OK; an empty
            // Intent carries no extras.
            activity.setResult(Activity.RESULT_OK, Intent())
            val sharePref = activity.sharePref
            val now = System.currentTimeMillis()
            // A stored value of 0L, which is also the default when the key is missing, skips the
            // check below.
            val discountTime = sharePref.preferences.getLong("time_discount_premium", 0L)
            if (discountTime != 0L) {
                // 259200000 ms = three days; the result of the comparison is not used
                now.compareTo(discountTime + 259200000)
            }
            // MainActivity is restarted before this screen finishes; the clear-task flag in
            // startMainOnExportTab also removes the rest of the old task.
            if (activity.openMainOnFinish) {
                startMainOnExportTab(activity)
            }
            activity.finish()
            Unit
        }
        2 -> {
            (target as AudioRemoveNoiseActivity).run { navigateBack(this) }
            Unit
        }
        // Returns the ViewPager2 itself rather than Unit, so the caller gets the view to work
        // with.
        3 -> (target as AudioFragment).binding.viewPager2
        4 -> {
            (target as SelectVideoFragment).binding.ivCheck.setImageResource(2131231708)
            Unit
        }
        5 -> (target as SelectAudioV2Activity).binding.rvAudio
        6 -> {
            val owner = target as ReleaseOwner
            // release runs in a new main-thread scope tied to no lifecycle, so invoke returns
            // before release has finished and nothing cancels it.
            CoroutineScope(Dispatchers.Main).launch { owner.release() }
            Unit
        }
        7 -> {
            val activity = target as GarsaTecActivity
            activity.cutAudio()
            Unit
        }
        8 -> {
            (target as SelectVideoActivity).binding.ivCheck.setImageResource(2131231708)
            Unit
        }
        9 -> {
            val service = (target as FloatWindowController).service
            // true also removes the foreground notification.
            service.stopForeground(true)
            // -1 marks that no track is playing; the adapter refresh below then redraws the list
            // without a playing item. A null player or adapter skips its step.
            VoiceMessageFloatWindowService.playingSongId = -1L
            service.mediaPlayer?.stop()
            service.windowHelper.trackAdapter?.notifyDataSetChanged()
            Unit
        }
        10 -> FloatWindowController(target as VoiceMessageFloatWindowService)
        11 -> {
            val activity = target as CollectUserHabitActivity
            // Button reads "next" once at least one item is selected and "skip" when none are.
            if (activity.adapter.getSelectedItems().isNotEmpty()) {
                activity.binding.btnContinue.setText(activity.getString(R.string.next))
            } else {
                activity.binding.btnContinue.setText(activity.getString(R.string.str_skip))
            }
            Unit
        }
        12 -> {
            startMainOnExportTab(target as FeedbackActivity)
            Unit
        }
        13 -> ConsentManager(target as SettingActivity)
        14 -> {
            // requireActivity throws IllegalStateException if the fragment is not attached, and
            // the host must be a BaseEffectActivity2 or the cast throws; the effect view model is
            // returned.
            val peek = (target as AmbientSoundFragment).requireActivity()
            (peek as BaseEffectActivity2<*>).getEffectViewModel()
        }
        15 -> {
            (target as EffectsAdapter).onCollapse?.invoke()
            Unit
        }
        16 -> {
            (target as TextToSpeechActivity).onBackClick()
            Unit
        }
        17 -> {
            startMainOnExportTab(target as ReasonUninstallActivity)
            Unit
        }
        // Cases 18, 19, 21 and 22 are identical and need a SimpleEffectItem; case 20 accepts any
        // BaseEffectItem.
        18 -> {
            (target as SimpleEffectItem).notifyStateChanged()
            Unit
        }
        19 -> {
            (target as SimpleEffectItem).notifyStateChanged()
            Unit
        }
        20 -> {
            (target as BaseEffectItem).notifyStateChanged()
            Unit
        }
        21 -> {
            (target as SimpleEffectItem).notifyStateChanged()
            Unit
        }
        22 -> {
            (target as SimpleEffectItem).notifyStateChanged()
            Unit
        }
        23 -> {
            // target must be a Context; the binding is inflated with no parent and returned, so
            // the caller must attach its root.
            val layoutAdRounderButtonBinding = AdRounderButtonBinding.inflate(LayoutInflater.from(target as Context))
            layoutAdRounderButtonBinding
        }
        26 -> {
            val multiAudioFragment = target as MultiAudioFragment
            // The type check before the cast means a host that is not a BaseActivity makes this a
            // no-op instead of throwing.
            if (multiAudioFragment.getHostActivity() is BaseActivity<*>) {
                (multiAudioFragment.getHostActivity() as BaseActivity<*>).onActivityBackPressed()
            }
            Unit
        }
        27 -> {
            val multiVideoFragment = target as MultiVideoFragment
            if (multiVideoFragment.getHostActivity() is BaseActivity<*>) {
                (multiVideoFragment.getHostActivity() as BaseActivity<*>).onActivityBackPressed()
            }
            Unit
        }
        28 -> {
            (target as PreviewAudioActivity).finish()
            Unit
        }
        else -> {
            (target as LaunchActivity).openMain()
            Unit
        }
    }

    // Restarts MainActivity in a fresh task, opened on the export tab
    private fun startMainOnExportTab(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("tab_export", 1)
        // NEW_TASK lets a non-activity Context start the screen, and CLEAR_TASK, which only works
        // together with NEW_TASK, finishes every activity already in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }
}
