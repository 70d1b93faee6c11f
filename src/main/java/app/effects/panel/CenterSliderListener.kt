/*
 * Maps between a panel's seek bar and a stored integer, shifted by offset and optionally mirrored,
 * and keeps the centred label in step on each user move.
 */
package app.effects.panel

import app.seekbar.CustomSeekBar
import app.seekbar.SeekBarListener
import ui.effect.CenterEffectView

/**
 * A centre slider of a panel. The bar shows the stored value less offset (offset less the value
 * when inverted), and the label shows it relative to 50, as the panel's bind does; a user move
 * stores the value back and applies the effect.
 */
class CenterSliderListener(
    val view: CenterEffectView,
    val panel: BaseEffectItem,
    val key: String,
    val offset: Int,
    val inverted: Boolean = false,
) : SeekBarListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        // Moves made from code are skipped, so setting the bar never writes the preference or
        // reapplies the effect.
        if (!fromUser) return
        // Offset 100 and progress 30 store 130, or 70 when inverted.
        val stored = if (inverted) offset - progress else progress + offset
        // Inverted, offset 100 and progress 30 store 70 and show -20; not inverted, offset 0 and
        // progress 70 show 20.
        view.setTextProgress((if (inverted) 50 - stored else stored - 50).toString())
        panel.sharedPref.editor().putInt(key, stored).apply()
        panel.notifyChanged()
    }

    override fun onStartTrackingTouch() {}

    override fun onStopTrackingTouch() {}
}
