package video

import androidx.lifecycle.ViewModel
import app.repository.MediaRepository

/**
 * Base of the video screens' view models: keeps the media repository their subclasses load videos
 * from.
 */
open class BaseVideoViewModel(val videoRepository: MediaRepository) : ViewModel()
