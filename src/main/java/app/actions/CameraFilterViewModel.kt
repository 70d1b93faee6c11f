/*
 * Holds the camera filter list and the current selection as LiveData, and starts loading both as
 * soon as it is created.
 */
package app.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.MediaRepository
import app.audio.StorageManager
import app.ui.base.LiveDataHolder
import kotlinx.coroutines.launch

class CameraFilterViewModel(private val mediaRepository: MediaRepository, storageManager: StorageManager, val cameraFilterRepository: CameraFilterRepository ) : LiveDataHolder() {

    val selectedFilter = MutableLiveData<CameraFilter>()

    /**
     * LoadFiltersTask reads this after the load returns, so a value set before then still picks
     * the initial selection.
     */
    var selectedFilterId = 0


    val filterList = MutableLiveData<List<CameraFilter>>()

    init {

        viewModelScope.launch {
            // Runs in viewModelScope, so an unfinished load is cancelled when the view model is
            // cleared.
            LoadFiltersTask(this@CameraFilterViewModel).run()
        }

    }

}
