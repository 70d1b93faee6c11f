/*
 * Stores and displays the advanced settings of one of four effects, chosen by effectIndex. Indexes
 * 0, 1 and 2 each have their own preference keys, and any other value uses the karaoke keys.
 * getReduce, setReduce and resetDefaults read and write those keys. addControls lazily creates
 * three sliders beside the base reduce slider and keeps them in fields, so a rebind reuses them.
 * Each stored value is converted into the position the slider shows and the offset label under it.
 * Center-style sliders get a CenterSliderListener that carries the key and offset used to write
 * changes back.
 */
package app.effects.panel

import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.prefs.AppPreferences

class ProEffectItem(
    sharedPref: AppPreferences,
    titleRes: Int,
    showWarning: Boolean,
    val effectIndex: Int
) : BaseEffectItem(sharedPref, titleRes, showWarning) {

    /**
     * The three control fields are filled on the first addControls and reused afterwards.
     * tertiarySlider is typed FrameLayout so it can hold a CenterEffectView, or for the karaoke
     * index an EffectSeekBarView.
     */
    var sliderView: ui.effect.EffectSeekBarView? = null
    var secondarySlider: ui.effect.CenterEffectView? = null
    var tertiarySlider: android.widget.FrameLayout? = null

    override fun getReduce(): Int {
        // Uses the same per-index keys that setReduce and resetDefaults write, each with 0 as the
        // fallback.
        return when (effectIndex) {
            0 -> sharedPref.sharedPreferences.getInt("boy_pro_reduce", 0)
            1 -> sharedPref.sharedPreferences.getInt("girl_reduce_pro", 0)
            2 -> sharedPref.sharedPreferences.getInt("music_pro_reduce_key", 0)
            else -> sharedPref.sharedPreferences.getInt("karaoke_pro_reduce", 0)
        }
    }

    override fun addControls(container: androidx.appcompat.widget.LinearLayoutCompat) {
        when (effectIndex) {
            0 -> {
                val context = container.context
                var slider = sliderView
                if (slider == null) {
                    slider = ui.effect.EffectSeekBarView(context,
                        app.media.CallbackDispatcher(this, 16),
                        StateBaseUsed(this, 0))
                    sliderView = slider
                    container.addView(slider)
                }
                val baseSlider = slider as ui.effect.EffectSeekBarView
                // The stored value is inverted for display: the default 35 shows as 50 - 35 = 15
                // on a scale of 20.
                val value = 50 - sharedPref.sharedPreferences.getInt("boy_manly", 35)
                baseSlider.bind(R.string.manly, value, 20, shouldShowWarning())

                val prefs = sharedPref.sharedPreferences
                var pitchSlider = secondarySlider
                if (pitchSlider == null) {
                    pitchSlider = ui.effect.CenterEffectView(context, StateBaseUsed(this, 1))
                    secondarySlider = pitchSlider
                    container.addView(pitchSlider)
                }
                // The position is the stored value minus 20, and the label is the stored value
                // minus 50. The default 60 gives position 40 of 45 and label 10; the top position
                // 45 matches stored 65, which is label "15". The listener gets the same offset of
                // 20.
                pitchSlider.bind(R.string.pitch, prefs.getInt("boy_pitch_loud", 60) - 20, 45, shouldShowWarning())
                pitchSlider.setTextMax("15")
                pitchSlider.setTextProgress((prefs.getInt("boy_pitch_loud", 60) - 50).toString())
                pitchSlider.setOnProgressChanged(CenterSliderListener(pitchSlider, this, "boy_pitch_loud", 20))

                var voiceSlider = tertiarySlider as ui.effect.CenterEffectView?
                if (voiceSlider == null) {
                    voiceSlider = ui.effect.CenterEffectView(context, StateBaseUsed(this, 2))
                    tertiarySlider = voiceSlider
                    container.addView(voiceSlider)
                }
                // Same scheme with offset 10: the default 50 gives position 40 of 80 and label 0.
                // Position 80 matches stored 90, shown as the "40" maximum.
                voiceSlider.bind(R.string.voice_tone, prefs.getInt("boy_voice_tone", 50) - 10, 80, shouldShowWarning())
                voiceSlider.setTextProgress((prefs.getInt("boy_voice_tone", 50) - 50).toString())
                voiceSlider.setTextMax("40")
                voiceSlider.setOnProgressChanged(CenterSliderListener(voiceSlider, this, "boy_voice_tone", 10))
            }
            1 -> {
                val context = container.context
                var slider = sliderView
                if (slider == null) {
                    slider = ui.effect.EffectSeekBarView(context,
                        app.media.CallbackDispatcher(this, 18),
                        StateBaseUsed(this, 0))
                    sliderView = slider
                    container.addView(slider)
                }
                val baseSlider = slider as ui.effect.EffectSeekBarView
                // The default 80 gives 80 - 50 = 30 on a scale of 50.
                val value = sharedPref.sharedPreferences.getInt("girl_girly", 80) - 50
                baseSlider.bind(R.string.girly, value, 50, shouldShowWarning())

                val prefs = sharedPref.sharedPreferences
                var softVoice = secondarySlider
                if (softVoice == null) {
                    softVoice = ui.effect.CenterEffectView(context, StateBaseUsed(this, 1))
                    secondarySlider = softVoice
                    container.addView(softVoice)
                }
                // The position is inverted as 70 minus stored, and the listener gets 70 with
                // inverted set. The default 30 gives position 40 of 60 and label 20; position 60
                // matches stored 10, which is label "40".
                softVoice.bind(R.string.soft_voice, 70 - prefs.getInt("girl_soft_voice", 30), 60, shouldShowWarning())
                softVoice.setTextProgress((50 - prefs.getInt("girl_soft_voice", 30)).toString())
                softVoice.setTextMax("40")
                softVoice.setOnProgressChanged(CenterSliderListener(softVoice, this, "girl_soft_voice", 70, inverted = true))

                var voiceTone = tertiarySlider as ui.effect.CenterEffectView?
                if (voiceTone == null) {
                    voiceTone = ui.effect.CenterEffectView(context, StateBaseUsed(this, 2))
                    tertiarySlider = voiceTone
                    container.addView(voiceTone)
                }
                // The default 80 gives position 70 of 80 and label 30, using the same offset of 10
                // as the boy voice tone.
                voiceTone.bind(R.string.voice_tone, prefs.getInt("girl_voice_tone", 80) - 10, 80, shouldShowWarning())
                voiceTone.setTextProgress((prefs.getInt("girl_voice_tone", 80) - 50).toString())
                voiceTone.setTextMax("40")
                voiceTone.setOnProgressChanged(CenterSliderListener(voiceTone, this, "girl_voice_tone", 10))
            }
            2 -> {
                val context = container.context
                var slider = sliderView
                if (slider == null) {
                    slider = ui.effect.EffectSeekBarView(context,
                        app.media.CallbackDispatcher(this, 21),
                        StateBaseUsed(this, 0))
                    sliderView = slider
                    container.addView(slider)
                }
                val baseSlider = slider as ui.effect.EffectSeekBarView
                // Reverb is shown raw: the default 40 sits at 40 on a scale of 100.
                val value = sharedPref.sharedPreferences.getInt("music_pro_reverb_key", 40)
                baseSlider.bind(R.string.reverb, value, 100, shouldShowWarning())

                val prefs = sharedPref.sharedPreferences
                var bassSlider = secondarySlider
                if (bassSlider == null) {
                    bassSlider = ui.effect.CenterEffectView(context, StateBaseUsed(this, 1))
                    secondarySlider = bassSlider
                    container.addView(bassSlider)
                }
                // Bass and treble use offset 0: the stored value is the position, and the label is
                // the value minus 50. The bass default 70 shows 20, with "50" as the maximum
                // label.
                bassSlider.bind(R.string.bass, prefs.getInt("music_pro_bass_key", 70), 100, shouldShowWarning())
                bassSlider.setTextProgress((prefs.getInt("music_pro_bass_key", 70) - 50).toString())
                bassSlider.setTextMax("50")
                bassSlider.setOnProgressChanged(CenterSliderListener(bassSlider, this, "music_pro_bass_key", 0))

                var trebleSlider = tertiarySlider as ui.effect.CenterEffectView?
                if (trebleSlider == null) {
                    trebleSlider = ui.effect.CenterEffectView(context, StateBaseUsed(this, 2))
                    tertiarySlider = trebleSlider
                    container.addView(trebleSlider)
                }
                trebleSlider.bind(R.string.treble, prefs.getInt("music_pro_treble_key", 60), 100, shouldShowWarning())
                trebleSlider.setTextProgress((prefs.getInt("music_pro_treble_key", 60) - 50).toString())
                trebleSlider.setTextMax("50")
                trebleSlider.setOnProgressChanged(CenterSliderListener(trebleSlider, this, "music_pro_treble_key", 0))
            }
            else -> {
                val context = container.context
                val prefs = sharedPref.sharedPreferences
                var slider = sliderView
                // For the karaoke index, the echo slider gets a StateValueUsed callback instead of
                // a CallbackDispatcher.
                if (slider == null) {
                    slider = ui.effect.EffectSeekBarView(context,
                        StateValueUsed(this, 0),
                        StateBaseUsed(this, 0))
                    sliderView = slider
                    container.addView(slider)
                }
                slider.bind(R.string.echo, prefs.getInt("karaoke_echo", 30), 100, shouldShowWarning())

                // This slider lives in tertiarySlider but is added before the mid slider, so in
                // the container it appears second.
                var reverbSlider = tertiarySlider as ui.effect.EffectSeekBarView?
                if (reverbSlider == null) {
                    reverbSlider = ui.effect.EffectSeekBarView(context,
                        StateValueUsed(this, 1),
                        StateBaseUsed(this, 1))
                    tertiarySlider = reverbSlider
                    container.addView(reverbSlider)
                }
                reverbSlider.bind(R.string.reverb, prefs.getInt("karaoke_reverb", 60), 100, shouldShowWarning())

                var midSlider = secondarySlider
                if (midSlider == null) {
                    midSlider = ui.effect.CenterEffectView(context, StateBaseUsed(this, 2))
                    secondarySlider = midSlider
                    container.addView(midSlider)
                }
                // The default 60 shows label 10 on a centred scale whose maximum label is "50".
                val mid = prefs.getInt("karaoke_mid", 60)
                midSlider.bind(R.string.mid, mid, 100, shouldShowWarning())
                midSlider.setTextMax("50")
                midSlider.setTextProgress((mid - 50).toString())
                midSlider.setOnProgressChanged(CenterSliderListener(midSlider, this, "karaoke_mid", 0))
            }
        }
    }

    /**
     * The written defaults for each index equal the getInt fallbacks used when reading: boy
     * 35/60/50, girl 80/30/80, music 40/70/60 and karaoke 30/60/60, each with reduce 0. Each key
     * is applied in its own edit.
     */
    override fun resetDefaults() {
        when (effectIndex) {
            0 -> {
                sharedPref.editor().putInt("boy_pro_reduce", 0).apply()
                sharedPref.editor().putInt("boy_manly", 35).apply()
                sharedPref.editor().putInt("boy_pitch_loud", 60).apply()
                sharedPref.editor().putInt("boy_voice_tone", 50).apply()
            }
            1 -> {
                sharedPref.editor().putInt("girl_reduce_pro", 0).apply()
                sharedPref.editor().putInt("girl_girly", 80).apply()
                sharedPref.editor().putInt("girl_soft_voice", 30).apply()
                sharedPref.editor().putInt("girl_voice_tone", 80).apply()
            }
            2 -> {
                sharedPref.sharedPreferences.edit().putInt("music_pro_reduce_key", 0).apply()
                sharedPref.sharedPreferences.edit().putInt("music_pro_reverb_key", 40).apply()
                sharedPref.sharedPreferences.edit().putInt("music_pro_bass_key", 70).apply()
                sharedPref.sharedPreferences.edit().putInt("music_pro_treble_key", 60).apply()
                sharedPref.sharedPreferences.edit().putInt("music_pro_mid_key", 55).apply()
            }
            else -> {
                sharedPref.editor().putInt("karaoke_pro_reduce", 0).apply()
                sharedPref.editor().putInt("karaoke_echo", 30).apply()
                sharedPref.editor().putInt("karaoke_reverb", 60).apply()
                sharedPref.editor().putInt("karaoke_mid", 60).apply()
            }
        }
    }

    /**
     * Writes the same key that getReduce reads for each index.
     */
    override fun setReduce(value: Int) {
        when (effectIndex) {
            0 -> sharedPref.setInt("boy_pro_reduce", value)
            1 -> sharedPref.setInt("girl_reduce_pro", value)
            2 -> sharedPref.sharedPreferences.edit().putInt("music_pro_reduce_key", value).apply()
            else -> sharedPref.setInt("karaoke_pro_reduce", value)
        }
    }
}
