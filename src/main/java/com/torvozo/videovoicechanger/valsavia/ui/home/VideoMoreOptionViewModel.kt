/*
 * Passes its MediaRepository to BaseVideoOptionViewModel and declares nothing more; all behavior
 * is inherited.
 */
package com.torvozo.videovoicechanger.valsavia.ui.home

import app.repository.MediaRepository
import videooption.BaseVideoOptionViewModel

class VideoMoreOptionViewModel(
    videoRepository: MediaRepository
) : BaseVideoOptionViewModel(videoRepository) {

}
