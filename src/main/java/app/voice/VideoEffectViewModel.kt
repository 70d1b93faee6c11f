package app.voice

import app.splash.MbSplashHolder

class VideoEffectViewModel(
    val mediaConverterRepository: MediaConverterRepository,
    voiceEffectRepository: VoiceEffectRepository,
) : VoiceEffectViewModel(voiceEffectRepository) {

    /**
     * Reading before assignment throws; set it before starting a conversion.
     */
    lateinit var currentPath: String
    var startTimeMs: Long = 0
    var converting = false
    /**
     * Must be assigned before use, or access throws.
     */
    lateinit var converter: MbSplashHolder
}
