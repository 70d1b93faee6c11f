/*
 * Adds nothing to BaseVideoViewModel; it only forwards the video repository to the base
 * constructor.
 */
package com.torvozo.videovoicechanger.valsavia.ui.preview

import app.repository.MediaRepository as VideoRepository
import video.BaseVideoViewModel

class PreviewViewModel(videoRepository: VideoRepository) : BaseVideoViewModel(videoRepository)
