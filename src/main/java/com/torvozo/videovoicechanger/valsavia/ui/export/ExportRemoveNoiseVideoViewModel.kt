/*
 * Extends BaseExportViewModel with the storage, ads and introduction managers, and on creation
 * registers with the introduction manager under the "export_audio_screen" key, passing
 * viewModelScope.
 */
package com.torvozo.videovoicechanger.valsavia.ui.export

import androidx.lifecycle.viewModelScope
import introduction.IntroductionAppManager
import kotlinx.coroutines.launch
import util.StorageManager
import converter.MediaConverterRepository
import app.ads.repository.AdsRepository
import exportbase.BaseExportViewModel

class ExportRemoveNoiseVideoViewModel(
    mediaConverterRepository: MediaConverterRepository,
    storageManager: StorageManager,
    private val adsRepository: AdsRepository,
    introductionAppManager: IntroductionAppManager
) : BaseExportViewModel(storageManager, adsRepository, introductionAppManager) {
    init {
        introductionAppManager.registerScreen("export_audio_screen",viewModelScope)
    }


    override fun export(outputPath: String) {
        viewModelScope.launch {

        }
    }
}
