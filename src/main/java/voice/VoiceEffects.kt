/*
 * Holds the fixed catalogue of ambient sounds, each entry tying an id to a label, an icon and an
 * asset track, with the shared default at the head of the list.
 */
package voice

import app.voice.EffectState
import app.voice.Effects
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The ambient sounds offered under the voice: the silent default, then the sounds whose ids
 * AmbientActionHandler logs (1 sea ... 8 meadow). Their tracks are in assets/ambient.
 */
object VoiceEffects {
    /**
     * A getter, so every read goes back to Effects.DEFAULT rather than to a field of this object.
     */
    val defaultEffect: EffectState get() = Effects.DEFAULT

    /**
     * One mutable list lives in the object, so a change made by any caller is seen by all; a new
     * sound needs a track under ambient/ and the next id.
     */
    val allEffects: ArrayList<EffectState> = arrayListOf(
        Effects.DEFAULT,
        EffectState(1, R.string.ambient_sea, R.drawable.ic_normal, "ambient/sea.mp3", false),
        EffectState(2, R.string.ambient_heavy_rain, R.drawable.ic_normal, "ambient/heavy_rain.mp3", false),
        EffectState(3, R.string.ambient_summer_night, R.drawable.ic_normal, "ambient/summer_night.mp3", false),
        EffectState(4, R.string.ambient_forest_night, R.drawable.ic_normal, "ambient/forest_night.mp3", false),
        EffectState(5, R.string.ambient_meditation, R.drawable.ic_normal, "ambient/meditation.mp3", false),
        EffectState(6, R.string.ambient_village, R.drawable.ic_normal, "ambient/village.mp3", false),
        EffectState(7, R.string.ambient_fishing_village, R.drawable.ic_normal, "ambient/fishing_village.mp3", false),
        EffectState(8, R.string.ambient_meadow, R.drawable.ic_normal, "ambient/meadow.mp3", false),
    )
}
