package app.repository

import app.audio.DeleteUriTask
import app.audio.query.VideoByPathLoader
import com.torvozo.videovoicechanger.valsavia.ui.model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckVideoExists(
  private val repository: MediaRepository,
  private val videoPath: String
) {
  suspend operator fun invoke(): Boolean {
    val video: Video = withContext(Dispatchers.IO) {
      repository.videoCache.VideoByPathLoader(videoPath)
    } ?: return false
    return withContext(Dispatchers.IO) {
      // Despite the name, this passes the video's uri to the delete task and returns its result.
      DeleteUriTask(repository.storageManager, video.uri, null).invokeSuspend(Unit) as Boolean
    }
  }
}
