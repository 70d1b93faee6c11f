package videooption

import androidx.lifecycle.ViewModel
import app.repository.MediaRepository

/**
 * Base of the video options view models (rename, delete, share of one video): keeps the media
 * repository those options act through.
 */
open class BaseVideoOptionViewModel(val videoRepository: MediaRepository) : ViewModel()
