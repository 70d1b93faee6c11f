/*
 * Wraps a ProEffectItem as a progress callback that writes the raw progress to a preference.
 */
package app.effects.panel

/** Karaoke pro seek bars: slot 0 stores the echo, slot 1 the reverb, then the effect is applied. */
class StateValueUsed(val panel: ProEffectItem, val slot: Int) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Any slot other than 0 writes the reverb key.
        val key = if (slot == 0) "karaoke_echo" else "karaoke_reverb"
        panel.sharedPref.editor().putInt(key, progress).apply()
        panel.notifyChanged()
    }
}
