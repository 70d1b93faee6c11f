package app.bravevel.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.StorageManager
import app.export.ExportListener as CommandListener
import com.torvozo.videovoicechanger.valsavia.ui.App
import java.io.File
import app.ui.base.LiveDataHolder
import app.voice.MediaConverterRepository
import kotlinx.coroutines.launch

class RemoveNoiseViewModel (
    val removeNoiseRepository: MediaConverterRepository,
    storageManager: StorageManager
) : LiveDataHolder() {
    /**
     * The state starts as IDLE, which isIdle relies on so that its !! does not throw.
     */
    val stateLive = MutableLiveData<NoiseRemoveState>(NoiseRemoveStates.IDLE)

    val progressLive = MutableLiveData<Int>()

    val statusLive = MutableLiveData<Int>()

    val pathLive = MutableLiveData<String?>()

    val cache: HashMap<Int, UrlProgress> = HashMap()

    val eventLive = MutableLiveData<Any>()

    var index: Int = 0
    var ratio: Float = 0f
    var busy: Boolean = false
    val isIdle get() = stateLive.value!!.id == 0

    // The trim window of AudioRemoveNoiseActivity: its start and the whole file's length, in ms.
    var startTrim: Int = 0
    var duration: Int = 0
    // Set when the screen was opened from the effect screen with its audio already chosen.
    var audioSelected = false
    // The source's waveform amplitudes, and true once a level could not be applied.
    val waveLive = MutableLiveData<List<Int>>()
    val errorLive = MutableLiveData<Boolean>()


    init {
        viewModelScope.launch {
            removeNoiseInit()
        }
    }

    /**
     * State id 0 publishes the input path as is. Other states reuse a cached output only when it
     * was made at the current ratio; otherwise resultLive is set to true.
     */
    fun postResult(filePath: String?, state: NoiseRemoveState) {
        val time = System.currentTimeMillis()
        if (state.id == 0) {
            pathLive.value = filePath
        } else {
            // Dùng lại file đã xử lý nếu cùng mức lọc nhiễu
            if (cache[state.id] != null) {
                if (cache[state.id]!!.progress == ratio) {
                    pathLive.value = cache[state.id]!!.url
                    return
                }
            }
            resultLive.value = true
        }
    }

    // Publishes the levels the screen lays out as its options.
    private fun removeNoiseInit() {
        eventLive.value = removeNoiseRepository.getItems()
    }

    /**
     * Applies the selected level to the source (cache entry 0) and publishes the output through
     * pathLive, which the screen plays; each level's output is kept in the cache.
     */
    fun removeNoise() {
        val input = cache[0]?.url ?: return
        val state = stateLive.value ?: return
        if (state.id == 0) {
            pathLive.value = input
            return
        }
        val output = File(App.app.cacheDir, "remove_noise_audio_${state.id}.m4a").absolutePath
        MediaConverterRepository.removeNoiseAsync(input, output, state.nr, state.nf, System.currentTimeMillis(), object : CommandListener {
            override fun onSuccess(timestamp: Long, outputPath: String) {
                cache[state.id] = UrlProgress(outputPath, ratio)
                pathLive.postValue(outputPath)
            }

            override fun onProgress(progress: Int, timestamp: Long) {
                progressLive.postValue(progress)
            }

            override fun onFailure(timestamp: Long, errorMessage: String) = errorLive.postValue(true)

            override fun onCancel(timestamp: Long) = errorLive.postValue(true)
        })
    }
}
