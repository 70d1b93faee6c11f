/*
 * Callbacks through which the fragments tell their screen a sound was picked, its settings
 * changed, or data loaded.
 */
package voice

import app.voice.EffectState

/**
 * What the effect and ambient fragments report back to their effect screen.
 */
interface EffectStateListener {
    // An ambient sound was picked
    fun onAmbientSoundSelected(effect: EffectState)

    // The picked sound's settings changed, so the effect is applied again
    fun refreshEffect()

    fun onDataLoaded()
}
