/*
 * Loads the camera filter list from a repository into filterList when created and holds the chosen
 * filter in currentFilter for observers.
 */
package com.torvozo.videovoicechanger.valsavia.ui.recordvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import media.VideoRepository
import kotlinx.coroutines.launch
import storage.StorageManager
import base.BaseViewModel
import camera.CameraFilter
import camera.CameraFilterRepository

class RecordVideoViewModel(
    private val mediaRepository: VideoRepository,
    storageManager: StorageManager,
    private val cameraFilterRepository: CameraFilterRepository
) : BaseViewModel() {
    private var count: Int = 0
    /**
     * Starts with no value until something assigns a filter.
     */
    val currentFilter = MutableLiveData<CameraFilter>()
    val filterList = MutableLiveData<List<CameraFilter>>()


    init {
        // viewModelScope runs on the main thread, so setting value directly is allowed; filterList
        // has no value until getFilters returns.
        viewModelScope.launch {
            filterList.value = cameraFilterRepository.getFilters()
        }
    }
}
