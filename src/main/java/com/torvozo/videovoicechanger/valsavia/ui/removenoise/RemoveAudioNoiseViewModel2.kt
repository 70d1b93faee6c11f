/*
 * Runs one noise-removal conversion per call through the media converter repository and maps its
 * callback events to progress fractions between 0 and 1. Start reports 0.1, statistic and volume
 * events report values clamped to 0.3–0.9, and the last conversion of a batch reports 1 on success
 * or 0 on failure. Every finished conversion, success or failure, is stored in cachedResults under
 * the option's id before onComplete is called. Calls are meant to run one at a time, since
 * startTime is a shared field that each call resets and every callback reads.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise

import androidx.lifecycle.MutableLiveData
import storage.StorageManager
import converter.MediaConverterRepository
import base.BaseViewModel
import config.MediaConfig
import noise.AudioConversionCallback
import noise.ConversionResult
import noise.NoiseOption
import noise.NoiseOptions

class RemoveAudioNoiseViewModel2(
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
    private val selectedIndices = MutableLiveData<List<Int>>()

    fun convertMedia(
        inputPath: String,
        outputFilePath: String,
        option: NoiseOption,
        onProgress: (Float) -> Unit,
        onComplete: () -> Unit,
        isLast: Boolean
    ) {
        // The same value is passed to removeNoise and later subtracted from totalTime to get the
        // elapsed time.
        this.startTime = System.currentTimeMillis()
        mediaConverterRepository.removeNoise(
            inputPath,
            outputFilePath,
            option.maxStrength,
            option.minStrength,
            "256000",
            startTime,
            object : AudioConversionCallback {
                override fun onAudioStart(streamNumber: Int, duration: Double, mediaPath: String?) {
                }

                override fun onStart() {
                    // 0.1 marks that the conversion began, below the 0.3 floor used by later
                    // updates.
                    onProgress(0.1f)
                }

                override fun onMediaStatistic(streamNumber: Int, mediaPath: String?, frame: Int, fps: Float, time: Int) {
                    // fps divided by 100 and clamped: fps 45 gives 0.45, fps 12 gives 0.3, fps 150
                    // gives 0.9, keeping 1 for completion.
                    onProgress((fps / 100f).coerceIn(0.3f, 0.9f))
                }

                override fun onAudioVolume(
                    streamNumber: Int,
                    mediaPath: String?,
                    maxVolume: Float,
                    meanVolume: Float,
                    histogram: Int
                ) {

                    println("onAudioVolume: max: $maxVolume, mean: $meanVolume, histogram: $histogram")
                    // histogram is divided by 10000 and then clamped: 5000 gives 0.5, 200 gives
                    // 0.3, 20000 gives 0.9.
                    onProgress((histogram.toFloat()/100f / 100f).coerceIn(0.3f, 0.9f))
                }

                override fun onSuccess(
                    isFatal: Boolean,
                    returnCode: Int,
                    returnMessage: String?,
                    totalTime: Long
                ) {
                    println("onSuccess: total time: ${totalTime - startTime}")
                    // Only the last conversion of a batch reports 1, so the bar does not reach
                    // full while others remain.
                    if (isLast) {
                        onProgress(1f)
                    }

                    // Elapsed time is totalTime minus startTime, for example start 1000 and
                    // totalTime 4500 give 3500.
                    val rs = ConversionResult(
                        inputPath,
                        outputFilePath,
                        option,
                        totalTime - startTime
                    )
                    // A later result for the same option id replaces the earlier one.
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
                    // On failure the last conversion resets progress to 0 instead of 1.
                    if (isLast) {
                        onProgress(0f)
                    }
                    // returnMessage.toString() turns a null message into the text "null".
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
                    // onComplete is called on both outcomes and carries no status of its own.
                    onComplete()
                }
            })
    }
}
