/*
 * Loads the audio files in the storage manager's ringtone directory through the audio cache, on
 * the IO dispatcher.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAudioFolders(private val repository: MediaRepository) {
  suspend operator fun invoke() = repository.storageManager.ringtoneDir.let { path ->
    withContext(Dispatchers.IO) {
      repository.audioCache.loadAudioFiles(path)
    }
  }
}
