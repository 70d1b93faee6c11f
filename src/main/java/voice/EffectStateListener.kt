package voice

import app.voice.EffectState

/** The effect screen, as the ambient-sound list sees it. */
interface EffectStateListener {
    // An ambient sound was picked
    fun onAmbientSoundSelected(effect: EffectState)

    // The picked sound's settings changed, so the effect is applied again
    fun refreshEffect()
}
