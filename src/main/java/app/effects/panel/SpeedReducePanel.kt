/*
 * Provides the simple speed panel, whose settings live in shared preferences: an amount under
 * "speed_reduce" and a slider level under "speed_echo_simple" that defaults to 55. addControls
 * binds the slider from preferences, and its listener writes changes back under the level key.
 */
package app.effects.panel

import androidx.appcompat.widget.LinearLayoutCompat
import app.prefs.AppPreferences
import com.voicechanger.audioeffect.editor.funnyvoice.R
import ui.effect.CenterEffectView
import java.util.Locale

class SpeedReducePanel(
    sharedPref: AppPreferences,
    labelRes: Int,
    warningIncompatible: Boolean,
) : BaseEffectItem(sharedPref, labelRes, warningIncompatible) {

    private var speedSlider: CenterEffectView? = null

    override fun getReduce(): Int =
        sharedPref.prefs.getInt("speed_reduce", 0)

    override fun addControls(container: LinearLayoutCompat) {
        val ctx = container.context
        // Reusing the cached slider keeps a repeat call from adding a second view to the
        // container.
        val primary = speedSlider ?: CenterEffectView(ctx).also {
            speedSlider = it
            container.addView(it)
        }
        // The slider gets the stored level minus 25, so stored 25..75 spans 0..50, and the default
        // 55 shows as 30.
        primary.bind(
            R.string.level,
            sharedPref.prefs.getInt("speed_echo_simple", 55) - 25,
            50,
            false,
        )
        // Slider values below 5.0 map onto a compressed speed range
        val speed = sharedPref.prefs.getInt("speed_echo_simple", 55) / 10.0f
        // Worked: 55 gives 5.5 and 5.5 - 4 = 1.5x, while 25 gives 2.5/8 + 0.375 = 0.6875, shown as
        // 0.7x; both branches give 1.0x at 50.
        primary.setTextProgress(String.format(Locale.US, "%.1fx", if (speed < 5.0f) speed / 8.0f + 0.375f else speed - 4.0f))
        val maxSpeed = 75 / 10.0f
        primary.setTextMax(String.format(Locale.US, "%.1fx", if (maxSpeed < 5.0f) maxSpeed / 8.0f + 0.375f else maxSpeed - 4.0f))
        primary.setOnProgressChanged(SpeedSliderListener(primary, this, "speed_echo_simple"))
    }

    override fun setReduce(amount: Int) {
        sharedPref.setInt("speed_reduce", amount)
    }

    override fun resetDefaults() {
        // These are the same defaults the getInt calls fall back to, so a reset matches a fresh
        // install.
        sharedPref.prefs.edit().putInt("speed_reduce", 0).apply()
        sharedPref.prefs.edit().putInt("speed_echo_simple", 55).apply()
    }
}
