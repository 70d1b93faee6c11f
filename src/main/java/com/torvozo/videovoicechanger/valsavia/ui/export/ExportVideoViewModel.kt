/*
 * Exports a video by choosing one of four exportbase routines from two facts: whether
 * background-noise mixing is on and whether ExportConfig.speed differs from 1. Mixing counts as on
 * only when the configured noise mode is not OFF and the background audio file from StorageManager
 * exists and is non-empty. The chosen routine runs in a child coroutine on Dispatchers.IO, so
 * export returns at once and the work continues off the main thread.
 */
package com.torvozo.videovoicechanger.valsavia.ui.export

import androidx.lifecycle.viewModelScope
import introduction.IntroductionAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import exportconfig.ExportConfig
import util.MediaUtils
import util.StorageManager
import converter.MediaConverterRepository
import converter.NoiseModes
import java.io.File
import app.ads.repository.AdsRepository
import exportbase.BaseExportViewModel
import exportbase.exportNoSpeedChange
import exportbase.exportWithSpeedChange
import exportbase.exportWithSpeedAndTempo
import exportbase.exportWithTempo

class ExportVideoViewModel(
    private val mediaConverterRepository: MediaConverterRepository,
    private val storageManager: StorageManager,
    adsRepository: AdsRepository,
    introductionAppManager: IntroductionAppManager
) : BaseExportViewModel(storageManager, adsRepository, introductionAppManager) {

    init {
        introductionAppManager.registerScreen("export_video_screen", viewModelScope)
    }

    override fun export(outputPath: String) {
        viewModelScope.launch {
            // A repeated call is ignored while isExporting is set or currentExport is non-null.
            if (isExporting || currentExport != null) return@launch

            exportStartTime = System.currentTimeMillis()
            val outputDir = ExportConfig.outputDir
            // The !! throws if StorageManager has no background audio path yet, before any branch
            // runs.
            val bgAudioFile = File(storageManager.backgroundAudioLiveData.value!!)
            val noiseOn = ExportConfig.audio.noiseMode != NoiseModes.OFF.value
                    && bgAudioFile.exists()
                    && bgAudioFile.length() > 0

            when {
                // ── có noise → mix ──────────────────────────────────────────
                noiseOn && ExportConfig.speed != 1f -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Tempo is 1 / speed, e.g. speed 2 gives 0.5; bgVolume is volume / 100 ×
                        // 1.5, e.g. 80 gives 1.2; totalDurationSec divides the duration by 1000
                        // and truncates, so 12,750 becomes 12.
                        exportWithSpeedAndTempo(
                            outputDir        = outputDir,
                            audioOnlyTempo   = 1f / ExportConfig.speed,
                            tempAudioToMix   = ExportConfig.tempDir,
                            audioMixVolume   = bgAudioFile.absolutePath,
                            audioMixLevel    = 1.5F,
                            bgVolume         = (ExportConfig.audio.volume / 100f) * 1.5f,
                            noiseFile        = outputPath,
                            totalDurationSec = (MediaUtils.duration(ExportConfig.tempDir) / 1000).toInt()
                        )
                    }
                }

                noiseOn && ExportConfig.speed == 1f -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        // With speed exactly 1 no tempo is passed; the temp audio is mixed with
                        // the background file at the same 1.5 level and volume scaling.
                        exportWithSpeedChange(
                            outputDir        = outputDir,
                            audioToMix       = ExportConfig.tempDir,
                            audioMixLevel    = 1.5F,
                            bgMusicPath      = bgAudioFile.absolutePath,
                            bgVolume         = (ExportConfig.audio.volume / 100f) * 1.5f,
                            noiseFile        = outputPath,
                            totalDurationSec = (MediaUtils.duration(ExportConfig.tempDir) / 1000).toInt()
                        )
                    }
                }

                // ── không noise → không mix ─────────────────────────────────
                !noiseOn && ExportConfig.speed != 1f -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Without noise no background file or volume is passed; only the tempo
                        // change is applied to the temp audio.
                        exportWithTempo(
                            outputDir        = outputDir,
                            audioOnlyTempo   = 1f / ExportConfig.speed,
                            tempAudioToMix   = ExportConfig.tempDir,
                            noiseFile        = outputPath,
                            totalDurationSec = (MediaUtils.duration(ExportConfig.tempDir) / 1000).toInt()
                        )
                    }
                }

                !noiseOn && ExportConfig.speed == 1f -> {
                    // isExporting is set on the main thread before the IO job starts, so a second
                    // call in this case is stopped by the guard above.
                    isExporting = true
                    viewModelScope.launch(Dispatchers.IO) {
                        exportNoSpeedChange(
                            outputDir        = outputDir,
                            tempAudioToMix   = ExportConfig.tempDir,
                            noiseFile        = outputPath
                        )
                    }
                }
            }
        }
    }
}
