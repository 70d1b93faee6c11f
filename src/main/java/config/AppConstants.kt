package config

import app.voice.EffectState
import audio.preset.PresetSettings

/**
 * Process-wide state of the video effect screen: the open video, its trimmed range and the
 * chosen effects.
 */
object AppConstants {
    @JvmField
    var videoPath: String = ""

    // Start of the trimmed range and its end, both in ms.
    @JvmField
    var offset: Float = 0f

    @JvmField
    var duration: Float = 0f

    // Position the preview resumes from, in ms.
    @JvmField
    var defaultPosition: Int = 0

    // The ambient sound layered over the voice.
    @JvmField
    var currentEffect: EffectState? = null

    // The voice preset; its name goes into the exported file's title.
    @JvmField
    var currentPreset: PresetSettings? = null

    // Length of the trimmed range the seek bar spans.
    @JvmStatic
    fun getVideoDuration(): Float = duration - offset
}
