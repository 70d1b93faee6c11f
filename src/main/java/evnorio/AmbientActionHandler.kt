/*
 * Carries out the ambient sound adapter's four click callbacks for AmbientSoundFragment, chosen by
 * the type code it was built with. Code 0 forwards the chosen EffectState to the selection
 * listener and logs it, and code 1 asks the ambient listener to refresh. Code 2 scrolls the grid,
 * and any other code starts the locked-sound unlock flow, whose stored id onRewardDone later picks
 * up.
 */
package evnorio

import com.google.firebase.analytics.FirebaseAnalytics
import com.torvozo.videovoicechanger.valsavia.ui.effects.base.BaseEffectActivity2
import dialogs.UnlockDialogs
import voice.EffectStateListener as AmbientSoundListener
import voice.EffectStateListener as EffectSelectionListener
import app.voice.EffectState

class AmbientActionHandler(
    private val host: AmbientSoundFragment,
    private val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val listener: EffectSelectionListener? = host.effectSelectionListener
        // The value's type depends on the code: an EffectState for 0, 1 and the default branch,
        // and an Int position for 2. A value of any other type makes the cast throw
        // ClassCastException.
        when (type) {
            0 -> {
                val effectState: EffectState = value as EffectState
                listener?.onAmbientSoundSelected(effectState)
                val analytics: FirebaseAnalytics =
                    FirebaseAnalytics.getInstance(com.torvozo.videovoicechanger.valsavia.ui.App.app)
                // Maps the effect id to an analytics event name; ids 2 and 9 both log the heavy
                // rain event, and any unlisted id logs the default name.
                val eventName: String = when (effectState.id) {
                    1 -> "ambient_sea"
                    2, 9 -> "ambient_heavy_rain"
                    3 -> "ambient_summer_night"
                    4 -> "ambient_forest_night"
                    5 -> "ambient_meditation"
                    6 -> "ambient_village"
                    7 -> "ambient_fishing_village"
                    8 -> "ambient_meadow"
                    else -> "ambient_default"
                }
                analytics.logEvent(eventName, null)
            }

            1 -> {
                val effectState2: EffectState = value as EffectState
                val snd: AmbientSoundListener? = host.ambientSoundListener
                if (snd != null) {
                    snd.refreshEffect()
                }
            }

            2 -> {
                val intValue: Int = value as Int
                host.binding.recyclerView.smoothScrollToPosition(intValue)
            }

            else -> {
                val state: EffectState = value as EffectState
                val activity: BaseEffectActivity2<*> = host.requireActivity() as BaseEffectActivity2<*>
                activity.stopPlayback()
                // Saves the requested id under the key that onRewardDone reads, so the reward
                // handler knows which sound to select.
                host.getViewModel().voiceEffectRepository.sharePref.editor().putInt("key_save_request_unlock_ambient_sound", state.id)
                    .apply()
                host.getViewModel().unlockEffect(host.requireActivity())
                // The dialog gets the current effect only when it is pro, and null otherwise.
                val currentEffect =
                    if (host.getViewModel().getCurrentEffect().isPro) host.getViewModel()
                        .getCurrentEffect() else null
                UnlockDialogs.newUnlockExportDialog(
                    state, currentEffect, unlockConfig = host.sharePref.unlockType()
                ).show(host.childFragmentManager, "UnlockExportDialog")
            }
        }
    }
}
