package com.torvozo.videovoicechanger.valsavia.ui.preview

import media.VideoRepository
import video.BaseVideoViewModel

/**
 * Passes the repository straight to BaseVideoViewModel and adds nothing.
 */
class PreviewViewModel(videoRepository: VideoRepository) : BaseVideoViewModel(videoRepository)
