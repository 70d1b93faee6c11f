/*
 * Turns bar progress into a stored speed level and a label, using a two-piece scale that meets at
 * 1.0x.
 */
package app.effects.panel

import app.seekbar.CustomSeekBar
import app.seekbar.SeekBarListener
import java.util.Locale
import ui.effect.CenterEffectView

/**
 * The speed slider of the speed panels: the bar is the stored level less 25, shown as a speed
 * factor the way the panels' bind shows it (level 50 is 1.0x).
 */
class SpeedSliderListener(val view: CenterEffectView, val panel: BaseEffectItem, val key: String) : SeekBarListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        // Progress 0 is level 25.
        val level = progress + 25
        val speed = level / 10.0f
        // Below level 50 the label is level/80 + 0.375 (level 25 shows 0.7x); from 50 up it is
        // level/10 - 4 (level 60 shows 2.0x). Locale.US keeps a dot as the separator.
        view.setTextProgress(String.format(Locale.US, "%.1fx", if (speed < 5.0f) speed / 8.0f + 0.375f else speed - 4.0f))
        panel.sharedPref.editor().putInt(key, level).apply()
        panel.notifyChanged()
    }

    override fun onStartTrackingTouch() {}

    override fun onStopTrackingTouch() {}
}
