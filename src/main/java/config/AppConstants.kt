/*
 * Keeps the shared edit state as plain mutable fields in one object. Every screen reads and writes
 * the same values without copying or locking, and a value stays until some screen overwrites it.
 * getVideoDuration and totalDuration compute their results from the fields at the moment they are
 * called.
 */
package config

import app.voice.EffectState
import app.voice.Effects
import audio.preset.PresetSettings

/**
 * The edit in progress, shared between screens: the media picked, the trimmed range, and the
 * effect applied. A screen writes these before starting the next one, which reads them.
 */
object AppConstants {
    // Folder under Music and Ringtones that holds the saved files: the one the recorder's
    // folders (StoragePaths: Music/<app folder>/Record, ...) sit in
    const val appFolder = "wz video voice changer"

    var audioPath = ""
    var videoPath = ""
    var mediaPath = ""

    // Path of the edited audio handed to the noise-removal screen
    var EDITED_MEDIA_DATA_TEMP = ""
    /**
     * A float like the trim fields below, so it can be compared with them directly.
     */
    var MAX_TRIM_TIME_TWILIO_FREE = 60000f

    // Trimmed range in ms: the video plays from offset up to duration
    var offset = 0f
    var duration = 0f
    var cutStart = 0f
    var cutEnd = 0f
    var defaultPosition = 0f
    var speed = 1f

    // The ambient sound layered over the voice
    var currentEffect: EffectState = Effects.DEFAULT
    /**
     * Always the default effect, whatever currentEffect holds.
     */
    val defaultPreset: EffectState get() = Effects.DEFAULT

    // The voice preset chosen on the effect screen; its name goes into the exported file's title
    var currentPreset: PresetSettings? = null

    /**
     * Example: offset 2000 and duration 10000 give a trimmed length of 8000 ms; the result is
     * negative if offset is past duration.
     */
    fun getVideoDuration(): Float = duration - offset

    // Playback progress of the picked track, reset when another track is picked
    var progress = 0f

    // Duration in ms of the picked track, read from the file when it is picked
    var mediaInfo = 0L

    /**
     * Only widens the stored ms count to Double; no unit conversion is done.
     */
    fun totalDuration(): Double = mediaInfo.toDouble()

    // The effect screens name the ambient sound this way
    var selectedEffect: EffectState
        get() = currentEffect
        set(value) { currentEffect = value }
}
