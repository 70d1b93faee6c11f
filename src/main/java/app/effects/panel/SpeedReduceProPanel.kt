/*
 * Provides the premium speed panel with two sliders backed by shared preferences: a speed level
 * ("speed_level") and a pitch ("speed_pitch"), both defaulting to 55, plus an amount under
 * "speed_reduce_pro". addControls creates each slider once, rebinds it from preferences on every
 * call, and attaches listeners that write back under those keys.
 */
package app.effects.panel

import androidx.appcompat.widget.LinearLayoutCompat
import app.prefs.AppPreferences
import com.voicechanger.audioeffect.editor.funnyvoice.R
import ui.effect.CenterEffectView
import java.util.Locale

class SpeedReduceProPanel(
    sharedPref: AppPreferences,
    labelRes: Int,
    warningIncompatible: Boolean,
) : BaseEffectItem(sharedPref, labelRes, warningIncompatible) {

    private var speedSlider: CenterEffectView? = null
    private var pitchSlider: CenterEffectView? = null

    override fun getReduce(): Int =
        sharedPref.prefs.getInt("speed_reduce_pro", 0)

    override fun isPremium(): Boolean =
        true

    override fun addControls(container: LinearLayoutCompat) {
        val ctx = container.context
        // The cached instance is reused so that repeat calls do not stack duplicate views; index 0
        // is handed to StateBaseUsed here, and index 1 for pitch.
        val primary = speedSlider ?: CenterEffectView(
            ctx,
            StateBaseUsed(this, 0)
        ).also {
            speedSlider = it
            container.addView(it)
        }
        // The speed level is offset by 25 into a 0..50 slider range, the same way as in the simple
        // speed panel.
        primary.bind(
            R.string.level,
            sharedPref.prefs.getInt("speed_level", 55) - 25,
            50,
            shouldShowWarning(),
        )
        // Slider values below 5.0 map onto a compressed speed range
        val speed = sharedPref.prefs.getInt("speed_level", 55) / 10.0f
        primary.setTextProgress(String.format(Locale.US, "%.1fx", if (speed < 5.0f) speed / 8.0f + 0.375f else speed - 4.0f))
        val maxSpeed = 75 / 10.0f
        // The max label is fixed at stored 75, which gives 7.5 - 4 = 3.5x.
        primary.setTextMax(String.format(Locale.US, "%.1fx", if (maxSpeed < 5.0f) maxSpeed / 8.0f + 0.375f else maxSpeed - 4.0f))
        primary.setOnProgressChanged(SpeedSliderListener(primary, this, "speed_level"))

        val secondary = pitchSlider ?: CenterEffectView(
            ctx,
            StateBaseUsed(this, 1)
        ).also {
            pitchSlider = it
            container.addView(it)
        }
        val _pitchSlider = secondary
        // Pitch is passed through unshifted with 100 as the limit, but its label is centred on 50,
        // so the default 55 reads "5" and the top reads "50".
        _pitchSlider.bind(R.string.pitch, sharedPref.prefs.getInt("speed_pitch", 55), 100, shouldShowWarning())
        _pitchSlider.setTextProgress((sharedPref.prefs.getInt("speed_pitch", 55) - 50).toString())
        _pitchSlider.setTextMax("50")
        _pitchSlider.setOnProgressChanged(CenterSliderListener(_pitchSlider, this, "speed_pitch", 0))
    }

    override fun setReduce(amount: Int) {
        sharedPref.setInt("speed_reduce_pro", amount)
    }

    override fun resetDefaults() {
        // This restores all three keys to the fallbacks used by the getters.
        sharedPref.prefs.edit().putInt("speed_reduce_pro", 0).apply()
        sharedPref.prefs.edit().putInt("speed_level", 55).apply()
        sharedPref.prefs.edit().putInt("speed_pitch", 55).apply()
    }
}
