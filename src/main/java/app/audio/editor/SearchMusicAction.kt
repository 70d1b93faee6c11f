/*
 * Runs searchSongs over videoSearchSource with the query on the IO dispatcher and writes
 * musicSearchResults; a null source leaves the results untouched.
 */
package app.audio.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchMusicAction(
  private val viewModel: SelectMusicViewModel,
  private val query: String
) {
  suspend operator fun invoke() {
    val videos = viewModel.videoSearchSource.value ?: return
    val context = Dispatchers.IO
    viewModel.musicSearchResults.value = withContext(context) {
      viewModel.mediaRepository.searchSongs(videos, query)
    }
  }
}
