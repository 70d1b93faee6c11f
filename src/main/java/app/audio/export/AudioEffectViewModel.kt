/*
 * Adds the effect screen's state to VoiceEffectViewModel: a converter repository, a playback
 * position LiveData that the ambient sync reads, the input path, and the conversion flag and
 * timestamp.
 */
package app.audio.export

import androidx.lifecycle.MutableLiveData
import app.voice.MediaConverterRepository
import app.voice.VoiceEffectRepository
import app.voice.VoiceEffectViewModel
import app.wrapper.TaggedHolder

class AudioEffectViewModel(
    val mediaConverterRepository: MediaConverterRepository,
    voiceEffectRepository: VoiceEffectRepository,
) : VoiceEffectViewModel(voiceEffectRepository) {

    val resultLiveData: MutableLiveData<Double> = MutableLiveData<Double>()
    var inputPath: String? = null
    var converting: Boolean = false
    var lastUpdateTime: Long = 0L
    var player: TaggedHolder? = null
}
