/*
 * Filters audioItems by the query on the IO dispatcher and stores the result in
 * audioSearchResults; an unset audioItems leaves the results untouched.
 */
package app.audio.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAudioAction(
  private val viewModel: SelectMusicViewModel,
  private val query: String
) {
  suspend operator fun invoke() {
    val audios = viewModel.audioItems.value ?: return
    val context = Dispatchers.IO
    viewModel.audioSearchResults.value = withContext(context) {
      viewModel.mediaRepository.filterAlbums(audios, query)
    }
  }
}
