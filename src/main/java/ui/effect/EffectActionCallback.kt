/*
 * Sets one volume of the selected ambient.
 */
package ui.effect

import app.ui.adapter.EffectSelectAdapter
import app.voice.EffectState

/**
 * A volume slider of the selected ambient sound: kind 0 sets the original track's volume, 1 the
 * ambient sound's; the effect is then applied again.
 */
class EffectActionCallback(private val adapter: EffectSelectAdapter, private val kind: Int) : (Int) -> Any? {
    override fun invoke(progress: Int): Any? {
        // A selected ambient must exist, or this cast throws.
        val state = adapter.selectedAmbient as EffectState
        if (kind == 0) state.originalVolume = progress else state.ambientVolume = progress
        // The same state object is passed on, so the new volume goes with it.
        EffectSelectAdapter.onEffectClick?.invoke(state)
        // Returns Unit to fit the Any? result type.
        return Unit
    }
}
