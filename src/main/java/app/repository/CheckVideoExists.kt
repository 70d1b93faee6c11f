package app.repository

import app.audio.query.VideoByPathLoader
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CheckVideoExists(
  private val repository: MediaRepository,
  private val videoPath: String
) {
  suspend operator fun invoke(): Boolean {
    val video: Video = withContext(Dispatchers.IO) {
      repository.videoCache.VideoByPathLoader(videoPath)
    } ?: return false
    return withContext(Dispatchers.IO) {
      // The media store's row is there; the answer is whether its file still is.
      File(video.url).exists()
    }
  }
}
