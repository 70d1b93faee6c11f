package app.voice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model2.PathItem
import app.voice.ConvertVideoLauncher as MbSplashHolder
import kotlinx.coroutines.launch

class VideoEffectViewModel(
    val mediaConverterRepository: MediaConverterRepository,
    voiceEffectRepository: VoiceEffectRepository,
) : VoiceEffectViewModel(voiceEffectRepository) {

    /**
     * Reading before assignment throws; set it before starting a conversion.
     */
    var currentPath: String? = null
    var startTimeMs: Long = 0
    var converting = false
    /**
     * Must be assigned before use, or access throws.
     */
    lateinit var converter: MbSplashHolder

    /**
     * True once an export of the effected audio finished with a file.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    // Set by the screen while it is in front; called when an export finishes.
    var onCompleteListener: (() -> Unit)? = null

    /**
     * Extracts the video's audio track into audioOut; the listener posts progress and the path.
     */
    fun convertVideoToMp3(videoPath: String, audioOut: String) {
        converter = MbSplashHolder(this, videoPath, audioOut)
        viewModelScope.launch { converter.run() }
    }

    /**
     * The extracted audio is ready: the screen starts the voice engine on it.
     */
    fun saveEffectPath(path: String) {
        currentPath = path
        effectListLiveData.postValue(PathItem(path))
    }
}
