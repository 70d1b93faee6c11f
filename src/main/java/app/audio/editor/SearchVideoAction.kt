/*
 * Runs searchAudios over audioSearchSource with the query on the IO dispatcher and writes
 * videoSearchResults; a null source leaves the results untouched.
 */
package app.audio.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchVideoAction(
  private val viewModel: SelectMusicViewModel,
  private val query: String
) {
  suspend operator fun invoke() {
    val videos = viewModel.audioSearchSource.value ?: return
    val context = Dispatchers.IO
    viewModel.videoSearchResults.value = withContext(context) {
      viewModel.mediaRepository.searchAudios(videos, query)
    }
  }
}
