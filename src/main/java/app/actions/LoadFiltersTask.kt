/*
 * Loads filters off the main thread, publishes them, then selects the filter whose id matches
 * selectedFilterId, falling back to the first one.
 */
package app.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFiltersTask(private val viewModel: CameraFilterViewModel) {

    suspend fun run() {

        val filterList = withContext(Dispatchers.IO) {

            viewModel.cameraFilterRepository.getCameraFilter()
        }

        // Back on the caller's dispatcher after withContext, which lets LiveData.value be set
        // directly.
        viewModel.filterList.value = filterList

        // Throws on an empty list. With ids [0, 3, 5] and selectedFilterId 3, observers see filter
        // 0 and then filter 3; if ids repeat, the last match wins.
        viewModel.selectedFilter.value = filterList[0]

        for (item in filterList) {

            if (item.id == viewModel.selectedFilterId) {

                viewModel.selectedFilter.value = item

            }
        }
    }
}
