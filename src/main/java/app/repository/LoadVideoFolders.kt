/*
 * Loads the videos in the storage manager's recording directory by handing that path to
 * LoadVideoFiles.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideoFolders(private val repository: MediaRepository) {
  suspend operator fun invoke() = repository.storageManager.recordingDir.let { path ->
    withContext(Dispatchers.IO) {
      LoadVideoFiles(repository, path)()
    }
  }
}
