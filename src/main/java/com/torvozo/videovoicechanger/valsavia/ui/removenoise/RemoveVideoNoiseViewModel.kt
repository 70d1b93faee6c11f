/*
 * Runs one video noise-removal conversion per call through the media converter repository and
 * turns its callback events into progress fractions from 0 to 1. Start reports 0.1, statistic
 * events report fps over 100 clamped to 0.3–0.9, and only the last conversion of a batch reports 1
 * on success or 0 on failure. There is no volume callback, so progress moves only on those four
 * events. Every finished conversion is stored in cachedResults under the option's id, then
 * onComplete is called. startTime is one shared field that each call resets and every callback
 * reads, so calls should not overlap.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise

import storage.StorageManager
import converter.MediaConverterRepository
import base.BaseViewModel
import config.MediaConfig
import noise.ConversionResult
import noise.NoiseOption
import noise.NoiseOptions
import noise.VideoConversionCallback

class RemoveVideoNoiseViewModel(
    private val mediaConverterRepository: MediaConverterRepository,
    private val storageManager: StorageManager
) : BaseViewModel() {

    private var currentOption: NoiseOption = NoiseOptions.DEFAULT
    private var mediaConfig: MediaConfig? = null
    private var outputPath: String? = null

    private var totalCount = 0
    private var completedCount = 0
    private var startTime = 0L

    private val cachedResults = HashMap<Int, ConversionResult>()

    fun convertMedia(
        inputPath: String,
        outputFilePath: String,
        option: NoiseOption,
        onProgress: (Float) -> Unit,
        onComplete: () -> Unit,
        isLast: Boolean
    ) {
        // Passed to removeNoise and later subtracted from totalTime to get the elapsed time.
        startTime = System.currentTimeMillis()
        mediaConverterRepository.removeNoise(inputPath, outputFilePath, option.maxStrength, option.minStrength, "256000", startTime,
            object : VideoConversionCallback {
                override fun onStart() {
                    // 0.1 signals that the conversion started and stays below the 0.3 floor of
                    // statistic updates.
                    onProgress(0.1f)
                }

                override fun onVideoStart(
                    streamNumber: Int,
                    bitrate: Double,
                    duration: Double,
                    totalDuration: Double,
                    width: Int,
                    height: Int,
                    seekValue: Double,
                    size: Double,
                    mediaPath: String?
                ) {
                }

                override fun onMediaStatistic(
                    streamNumber: Int,
                    mediaPath: String?,
                    frame: Int,
                    fps: Float,
                    time: Int
                ) {
                    // For example fps 60 gives 0.6, fps 20 gives 0.3 and fps 120 gives 0.9, so the
                    // bar never reaches 1 before success.
                    onProgress((fps / 100f).coerceIn(0.3f, 0.9f))
                }

                override fun onSuccess(
                    isFatal: Boolean,
                    returnCode: Int,
                    returnMessage: String?,
                    totalTime: Long
                ) {
                    // Earlier conversions of a batch leave progress where it is, so only the final
                    // one fills the bar.
                    if (isLast) {
                        onProgress(1f)
                    }
                    // Elapsed time is totalTime minus startTime, for example start 2000 and
                    // totalTime 9000 give 7000.
                    val rs = ConversionResult(
                        inputPath,
                        outputFilePath,
                        option,
                        totalTime - startTime
                    )
                    // A newer result for the same option id overwrites the stored one.
                    cachedResults[option.id] = rs
                    onComplete()
                }

                override fun onFailure(
                    mediaThisPath: String,
                    isFatal: Boolean,
                    returnCode: Int,
                    returnMessage: String?,
                    totalTime: Long
                ) {
                    // A failing last conversion drops progress back to 0.
                    if (isLast) {
                        onProgress(0f)
                    }
                    // Also records the failing path, fatal flag and return code; a null
                    // returnMessage becomes the text "null".
                    val rs = ConversionResult(
                        inputPath,
                        outputFilePath,
                        option,
                        totalTime - startTime,
                        mediaThisPath,
                        isFatal,
                        returnCode,
                        returnMessage.toString()
                    )
                    cachedResults[option.id] = rs
                    // onComplete fires after both success and failure and carries no outcome of
                    // its own.
                    onComplete()
                }

            })
    }
}
