/*
 * Runs AllAudioLoader over the repository's audio cache on the IO dispatcher and returns its
 * result.
 */
package app.repository

import app.audio.query.AllAudioLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAllAudio(private val repository: MediaRepository) {
  suspend operator fun invoke() = withContext(Dispatchers.IO) {
    AllAudioLoader(repository.audioCache)
  }
}
