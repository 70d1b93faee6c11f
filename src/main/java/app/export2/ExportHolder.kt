/*
 * Encodes the audio picked or edited earlier into the chosen output file for the export screen,
 * while inheriting banner-ad handling from its base holder. startExport sets the shared export
 * flag and start time, then hands the job to one of two encoders. Both encoders receive the same
 * start time and listener, so progress reporting does not depend on which one runs.
 */
package app.export2

import app.ads.BannerAdHolder
import app.ads.repository.AdsRepository
import app.audio.StorageManager
import app.intro.IntroductionPresenter
import app.util.CommonUtils
import app.voice.MediaConverterRepository
import app.voice.PrepareAudioJob
import config.AppConstants

/**
 * View model of the audio export screen: encodes the edited audio into the output file.
 */
class ExportHolder(
    val storageManager: StorageManager,
    adsRepository: AdsRepository,
    introductionAppManager: IntroductionPresenter,
) : BannerAdHolder(storageManager, adsRepository, introductionAppManager) {

    // The edited audio when the effect screen left one, else the picked audio.
    val sourcePath: String get() = AppConstants.EDITED_MEDIA_DATA_TEMP.ifEmpty { AppConstants.audioPath }

    /**
     * A second call while an export is running returns at once, so only one encode writes the
     * output file at a time.
     */
    override fun startExport(outputFilePath: String) {
        if (isExporting) return
        isExporting = true
        // The timestamp is taken before either encoder starts and is passed to both, so elapsed
        // time is measured from the start of the request.
        startTime = System.currentTimeMillis()
        // Lets the cancel action stop this FFmpeg run.
        CommonUtils.traceEnabled = true
        // With an ambient sound chosen, the effect screen left its track in cachePath: it is mixed
        // under the voice instead of a plain re-encode.
        if (AppConstants.selectedEffect.isEdited) {
            // The cache path must already hold a value here, because the !! operator throws when
            // it is null.
            MediaConverterRepository().mixAmbientSound(sourcePath, storageManager.cachePath.value!!, outputFilePath, startTime, listener)
        } else PrepareAudioJob(sourcePath, outputFilePath, startTime, listener).run()
    }
}
