/*
 * Subclasses implement startExport. The base only stores export state for them and, at
 * construction, asks the ads repository to prepare ads.
 */
package app.ads

import app.ads.repository.AdsRepository
import app.audio.StorageManager
import app.export.ExportListener
import app.intro.IntroductionPresenter
import app.ui.base.LiveDataHolder
import kotlinx.coroutines.Job

/**
 * Base of the export view models: the running export's start time and job, and the screen that
 * listens to it. Ads are loaded for the export screen as it opens.
 */
abstract class BannerAdHolder(
    storageManager: StorageManager,
    adsRepository: AdsRepository,
    // The export screen's introduced app (its convert-to-audio button).
    val introductionAppManager: IntroductionPresenter,
) : LiveDataHolder() {
    var startTime = 0L
    var isExporting = false
    var exportJob: Job? = null
    /**
     * Must be set before any code reads it, or the access throws.
     */
    lateinit var listener: ExportListener

    init {
        // Runs once per view model, before the subclass's own init blocks.
        adsRepository.loadAds()
    }

    abstract fun startExport(outputFilePath: String)
}
