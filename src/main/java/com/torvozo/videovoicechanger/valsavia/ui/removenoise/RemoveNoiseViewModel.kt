/*
 * Publishes the list of noise options and tracks the selected option, resolving an option to an
 * output path. applyOption sends the original path for option id 0, sends a cached path when one
 * exists with the same strength, and otherwise only sets isLoading to true. noiseResults is the
 * cache that applyOption reads.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import storage.StorageManager
import converter.MediaConverterRepository
import base.BaseViewModel
import noise.NoiseOption
import noise.NoiseOptions

class RemoveNoiseViewModel(
    private val removeNoiseRepository: MediaConverterRepository,
    storageManager: StorageManager
) : BaseViewModel() {
    private val _optionsState = MutableLiveData<List<NoiseOption>>()

    val selectedOption: MutableLiveData<NoiseOption> = MutableLiveData(NoiseOptions.DEFAULT)
    private val _resultMessage = MutableLiveData<String>()
    private val _progress = MutableLiveData<Float>()

    private val _loadingState = MutableLiveData<Boolean>()

    /**
     * Keyed by option id; an entry is reused only if its stored strength equals strength.
     */
    private val noiseResults = HashMap<Int, CachedNoiseResult>()

    var selectedIndex: Int = NoiseOptions.DEFAULT.id
    var strength: Float = 0f
    var isProcessing: Boolean = false
    private val selectedIndexes = MutableLiveData<List<Int>>()

    init {
        // Publishes NoiseOptions.all once, at creation.
        viewModelScope.launch {
            _optionsState.value = NoiseOptions.all
        }
    }

    data class CachedNoiseResult(
        val path: String,
        val strength: Float
    )

    fun applyOption(option: NoiseOption, path: String) {
        System.currentTimeMillis()
        /**
         * Id 0 returns the input path unchanged, with no cache lookup.
         */
        if (option.id == 0) {
            _resultMessage.value = path
            return
        }
        // reuse the cached output when it was made with the current strength
        val cached = noiseResults[option.id]
        /**
         * Exact float equality: cached 0.5 with current 0.5 is a hit, while 0.50001 misses.
         */
        if (cached != null && cached.strength == strength) {
            _resultMessage.value = cached.path
            return
        }
        isLoading.value = true
    }

    /**
     * selectedOption starts as DEFAULT; !! throws only if its value was later set to null.
     */
    fun isDefaultOption(): Boolean = selectedOption.value!!.id == NoiseOptions.DEFAULT.id
}
