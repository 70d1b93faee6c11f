/*
 * Holds the audio-effect state on top of BaseVoiceEffectViewModel. Start position, playing flag,
 * current URL and config are plain mutable fields, and progress is LiveData for observers.
 */
package com.torvozo.videovoicechanger.valsavia.ui.audioeffect

import androidx.lifecycle.MutableLiveData

import model.AudioConfig

import voice.BaseVoiceEffectViewModel
import voice.MediaConverterRepository
import voice.VoiceEffectRepository

class AudioEffectViewModel(
    val mediaConverterRepository: MediaConverterRepository,
    voiceEffectRepository: VoiceEffectRepository,
) : BaseVoiceEffectViewModel(voiceEffectRepository) {
    var startPosition: Long = 0
    var isPlaying = false
    var currentUrl:String? = null
    var audioConfig: AudioConfig? = null
    val progress = MutableLiveData<Double>()
}
