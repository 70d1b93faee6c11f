/*
 * Stores and displays the basic settings of one of four effects, chosen by effectIndex; any index
 * other than 0, 1 or 2 uses the bass keys. Each index adds one slider beside the base reduce
 * slider. Indexes 0 to 2 get an EffectSeekBarView for their level, and the bass index gets a
 * CenterEffectView. The slider is created once into sliderView and rebound with the stored value
 * on later calls. getReduce, setReduce and resetDefaults share the same per-index keys, and the
 * reset values equal the fallbacks used when reading.
 */
package app.effects.panel

import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.prefs.AppPreferences

class SimpleEffectItem(
    sharedPref: AppPreferences,
    titleRes: Int,
    showWarning: Boolean,
    val effectIndex: Int
) : BaseEffectItem(sharedPref, titleRes, showWarning) {

    /**
     * Typed FrameLayout so one field can hold either slider type; each branch casts it back to the
     * type it created.
     */
    var sliderView: android.widget.FrameLayout? = null

    override fun getReduce(): Int {
        return when (effectIndex) {
            // Each index has its own reduce key, with 0 as the fallback.
            0 -> sharedPref.sharedPreferences.getInt("boy_reduce", 0)
            1 -> sharedPref.sharedPreferences.getInt("girl_reduce", 0)
            2 -> sharedPref.sharedPreferences.getInt("karaoke_reduce", 0)
            else -> sharedPref.sharedPreferences.getInt("bass_reduce", 0)
        }
    }

    override fun addControls(container: androidx.appcompat.widget.LinearLayoutCompat) {
        when (effectIndex) {
            0 -> {
                val context = container.context
                var slider = sliderView
                if (slider == null) {
                    slider = ui.effect.EffectSeekBarView(context,
                        app.media.CallbackDispatcher(this, 15),
                        app.media.DelegateAction(this, 19))
                    sliderView = slider
                    container.addView(slider)
                }
                val effectSlider = slider as ui.effect.EffectSeekBarView
                val value = sharedPref.sharedPreferences.getInt("boy_echo_simple", 10)
                // The default 10 sits at the middle of a scale of 20.
                effectSlider.bind(R.string.masculine_level, value, 20, shouldShowWarning())
            }
            1 -> {
                val context = container.context
                var slider = sliderView
                if (slider == null) {
                    slider = ui.effect.EffectSeekBarView(context,
                        app.media.CallbackDispatcher(this, 19),
                        app.media.DelegateAction(this, 21))
                    sliderView = slider
                    container.addView(slider)
                }
                val effectSlider = slider as ui.effect.EffectSeekBarView
                val value = sharedPref.sharedPreferences.getInt("girl_echo_simple", 10)
                // Same scale as the masculine level: the default 10 out of 20.
                effectSlider.bind(R.string.feminine_level, value, 20, shouldShowWarning())
            }
            2 -> {
                val context = container.context
                var slider = sliderView
                if (slider == null) {
                    slider = ui.effect.EffectSeekBarView(context,
                        app.media.CallbackDispatcher(this, 20),
                        app.media.DelegateAction(this, 22))
                    sliderView = slider
                    container.addView(slider)
                }
                // The cast is nullable, so bind is reached through a safe call.
                val effectSlider = slider as ui.effect.EffectSeekBarView?
                val value = sharedPref.sharedPreferences.getInt("karaoke_echo_simple", 40)
                // Echo uses a wider scale: the default 40 out of 100.
                effectSlider?.bind(R.string.echo, value, 100, shouldShowWarning())
            }
            else -> {
                val context = container.context
                var slider = sliderView
                if (slider == null) {
                    slider = ui.effect.CenterEffectView(context,
                        app.media.DelegateAction(this, 18))
                    sliderView = slider
                    container.addView(slider)
                }
                val centerView = slider as ui.effect.CenterEffectView
                val value = sharedPref.sharedPreferences.getInt("bass_level", 65)
                // The stored level is the position directly, and the label is the level minus 50:
                // the default 65 shows 15 against a maximum label of "50".
                centerView.bind(R.string.bass_level, value, 100, shouldShowWarning())
                centerView.setTextProgress((sharedPref.sharedPreferences.getInt("bass_level", 65) - 50).toString())
                centerView.setTextMax("50")
                // Offset 0 matches the raw position used in bind above.
                centerView.setOnProgressChanged(CenterSliderListener(centerView, this, "bass_level", 0))
            }
        }
    }

    /**
     * The reset values match the read fallbacks: reduce 0 for every index, then 10, 10 and 40 for
     * the level keys and 65 for bass_level.
     */
    override fun resetDefaults() {
        when (effectIndex) {
            0 -> {
                sharedPref.editor().putInt("boy_reduce", 0).apply()
                sharedPref.editor().putInt("boy_echo_simple", 10).apply()
            }
            1 -> {
                sharedPref.editor().putInt("girl_reduce", 0).apply()
                sharedPref.editor().putInt("girl_echo_simple", 10).apply()
            }
            2 -> {
                sharedPref.editor().putInt("karaoke_reduce", 0).apply()
                sharedPref.editor().putInt("karaoke_echo_simple", 40).apply()
            }
            else -> {
                sharedPref.editor().putInt("bass_reduce", 0).apply()
                sharedPref.editor().putInt("bass_level", 65).apply()
            }
        }
    }

    /**
     * Writes go through the preferences using the same keys that getReduce reads.
     */
    override fun setReduce(value: Int) {
        when (effectIndex) {
            0 -> sharedPref.setInt("boy_reduce", value)
            1 -> sharedPref.setInt("girl_reduce", value)
            2 -> sharedPref.setInt("karaoke_reduce", value)
            else -> sharedPref.setInt("bass_reduce", value)
        }
    }
}
