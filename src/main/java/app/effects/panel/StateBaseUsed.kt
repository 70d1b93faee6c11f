/*
 * Wraps a BaseEffectItem as a no-argument callback that forwards only to notifyStateChanged.
 */
package app.effects.panel

/**
 * Tap on a locked slider of a panel (slot tells the panel's sliders apart): the panel hands its
 * preset back, so the screen applies it and offers the unlock.
 */
class StateBaseUsed(val panel: BaseEffectItem, val slot: Int) : () -> Unit {
    override fun invoke() {
        panel.notifyStateChanged()
    }
}
