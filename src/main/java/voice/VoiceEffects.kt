package voice

import app.voice.EffectState
import app.voice.Effects

/**
 * The ambient sounds offered under the voice. Only the silent default exists: the app ships no
 * ambient tracks in its assets.
 */
object VoiceEffects {
    val defaultEffect: EffectState get() = Effects.DEFAULT

    val allEffects: ArrayList<EffectState> = arrayListOf(Effects.DEFAULT)
}
