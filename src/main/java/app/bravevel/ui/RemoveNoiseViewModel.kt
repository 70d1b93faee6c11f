package app.bravevel.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.StorageManager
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
}
