package voice

import app.voice.EffectState

/**
 * What the effect and ambient fragments report back to their effect screen.
 */
interface EffectStateListener {
    fun onAmbientSoundSelected(effect: EffectState)

    fun refreshEffect()

    fun onDataLoaded()
}
