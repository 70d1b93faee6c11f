/*
 * Recomputes the directory list from the view model's directory source on the IO dispatcher and
 * publishes it to directoryResults.
 */
package app.audio.editor

import app.repository.searchDirectories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshDirectoriesAction(
  private val viewModel: SelectMusicViewModel
) {
  suspend operator fun invoke() {
    val directories = viewModel.directorySource.value ?: return
    val externalDirPath = viewModel.externalDirPath
    val context = Dispatchers.IO
    // The assignment runs after withContext returns, on the caller's dispatcher, and LiveData's
    // value setter needs the main thread.
    viewModel.directoryResults.value = withContext(context) {
      searchDirectories(directories, externalDirPath, viewModel.mediaRepository)
    }
  }
}
