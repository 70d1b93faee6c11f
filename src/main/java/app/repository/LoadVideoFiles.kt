/*
 * Runs FolderVideoLoader on the repository's video cache for one folder path, on the IO
 * dispatcher, and returns its result.
 */
package app.repository

import app.audio.query.FolderVideoLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVideoFiles(
  private val repository: MediaRepository,
  private val path: String
) {
  suspend operator fun invoke() = withContext(Dispatchers.IO) {
    repository.videoCache.FolderVideoLoader(path)
  }
}
