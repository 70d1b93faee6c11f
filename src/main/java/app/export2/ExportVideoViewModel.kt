/*
 * Builds an FFmpeg command line for a video export and runs it through CommandRunner on the IO
 * dispatcher. startExport picks one of four commands from the global AppConstants state: effect at
 * normal speed, effect with a speed change, speed change only, or a plain swap of the video's
 * audio track. Every branch saves startTime, writes the video path into CommonUtils.emptyString
 * and sets CommonUtils.traceEnabled before running. ExportAudioCallback reads that flag before
 * cancelling native FFmpeg.
 */
package app.export2

import app.ads.repository.AdsRepository
import app.ads.BannerAdHolder
import app.audio.StorageManager
import app.intro.IntroductionPresenter
import app.util.CommonUtils
import app.audio.AudioUtils
import config.AppConstants
import app.voice.MediaConverterRepository
import app.export.CommandRunner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class ExportVideoViewModel(
    val mediaConverterRepository: MediaConverterRepository,
    val storageManager: StorageManager,
    adsRepository: AdsRepository,
    introductionAppManager: IntroductionPresenter
) : BannerAdHolder(storageManager, adsRepository, introductionAppManager) {
    init {
        // Registers the introduction presenter under this screen's key, tied to the ViewModel's
        // lifetime.
        introductionAppManager.register(
            "export_video_screen", viewModelScope)
    }

    override fun startExport(outputFilePath: String) {
        viewModelScope.launch {
            // A repeat call returns while isExporting is set or exportJob exists, so no second
            // command is launched.
            if (isExporting) {
                return@launch
            }
            if (exportJob != null){
                return@launch
            }
            startTime = System.currentTimeMillis()
            val videoPath: String = AppConstants.videoPath
            val audioFile = File(storageManager.changedAudioPath.value)
            // A voice effect was applied: mix the changed audio into the video's audio
            if (AppConstants.currentEffect.id != AppConstants.defaultPreset.id && audioFile.exists() && audioFile.length() > 0) {
                if (AppConstants.speed == 1f) {
                    val videoEncoderScript: String = AppConstants.audioPath
                    val audioVolumeScript: String = audioFile.absolutePath
                    // The effect volume percent is scaled by 1.5. For example, effectVolume 100
                    // gives 1.5 and 50 gives 0.75.
                    val mixVolume = (AppConstants.currentEffect.effectVolume / 100f) * 1.5f
                    // Integer division truncates milliseconds to whole seconds, so 65400 ms gives
                    // 65. This is passed to -t to cap the output length.
                    val durationSeconds: Int = (AudioUtils.getAudioDuration(AppConstants.audioPath) / 1000).toInt()
                    viewModelScope.launch(Dispatchers.IO) {
                        val startTimeLong = startTime
                        CommonUtils.emptyString = videoPath
                        val listener = this@ExportVideoViewModel.listener
                        // The amovie filter reads the changed audio, and asetpts resets its
                        // timestamps. amix then mixes it with the first input's audio boosted by
                        // 1.5. The video stream is copied without re-encoding.
                        val execResult = "-y -i \"${videoEncoderScript}\" -i \"${videoPath}\" -filter_complex \"amovie=\"${audioVolumeScript}\":loop=0,volume=${mixVolume},asetpts=N/SR/TB[0a];[0:a]volume=1.5[1a];[0a][1a]amix=inputs=2\" -c:v copy -preset ultrafast -t ${durationSeconds} \"${outputFilePath}\""
                        CommonUtils.traceEnabled = true
                        // The runner uses a new CoroutineScope rather than viewModelScope, so
                        // clearing the ViewModel does not cancel it.
                        CoroutineScope(Dispatchers.IO).launch { CommandRunner(startTimeLong, listener, execResult, outputFilePath, null).invoke(this, null) }
                    }
                } else {
                    val scriptName: String = AppConstants.audioPath
                    val audioPathLabel: String = audioFile.absolutePath
                    val mixVolume = 1.5f * (AppConstants.currentEffect.effectVolume / 100f)
                    val durationSeconds: Int = (AudioUtils.getAudioDuration(AppConstants.audioPath) / 1000).toInt()
                    viewModelScope.launch(Dispatchers.IO) {
                        val startTimeLong = startTime
                        CommonUtils.emptyString = videoPath
                        val listener = this@ExportVideoViewModel.listener
                        // setpts multiplies timestamps by 1/speed. For example, speed 2 gives
                        // 0.5*PTS, which halves the video's duration. Because the video is
                        // filtered, it is re-encoded and mapped from [v0] with the mixed [mixa]
                        // audio.
                        val execResult = "-y -i \"${scriptName}\" -i \"${videoPath}\" -filter_complex \"[1:v]setpts=${1f / AppConstants.speed}*PTS[v0]; amovie=\"${audioPathLabel}\":loop=0,volume=${mixVolume},asetpts=N/SR/TB[0a];[0:a]volume=1.5[1a];[0a][1a]amix=inputs=2[mixa]\" -map [v0] -map [mixa] -preset ultrafast -t ${durationSeconds} \"${outputFilePath}\""
                        CommonUtils.traceEnabled = true
                        CoroutineScope(Dispatchers.IO).launch { CommandRunner(startTimeLong, listener, execResult, outputFilePath, null).invoke(this, null) }
                    }
                }
            } else if (AppConstants.speed != 1f) {
                val scriptName: String = AppConstants.audioPath
                // Re-time the video and keep the audio of the first input
                val durationSeconds: Int = (AudioUtils.getAudioDuration(AppConstants.audioPath) / 1000).toInt()
                viewModelScope.launch(Dispatchers.IO) {
                    val startTimeLong = startTime
                    CommonUtils.emptyString = videoPath
                    val listener = this@ExportVideoViewModel.listener
                    // Only the video is re-timed, and -map 0:a keeps the audio of the first input
                    // unchanged.
                    val execResult = "-y -i \"${scriptName}\" -i \"${videoPath}\" -filter_complex \"[1:v]setpts=${1f / AppConstants.speed}*PTS[v0]\" -map [v0] -map 0:a -preset ultrafast -t ${durationSeconds} \"${outputFilePath}\""
                    CommonUtils.traceEnabled = true
                    CoroutineScope(Dispatchers.IO).launch { CommandRunner(startTimeLong, listener, execResult, outputFilePath, null).invoke(this, null) }
                }
            } else {
                val audioFilePathName = AppConstants.audioPath
                // This is the one branch that sets isExporting, the flag the guard at the top
                // checks.
                isExporting = true
                viewModelScope.launch(Dispatchers.IO) {
                    val startTimeLong = startTime
                    CommonUtils.emptyString = videoPath
                    val listener = this@ExportVideoViewModel.listener
                    // The video stream is copied from videoPath and the audio is taken from the
                    // second input. There is no -t, so the output length is left to FFmpeg.
                    val execResult = "-i \"${videoPath}\" -i \"${audioFilePathName}\" -c:v copy -map 0:v -map 1:a -y -preset ultrafast \"${outputFilePath}\""
                    CommonUtils.traceEnabled = true
                    CoroutineScope(Dispatchers.IO).launch { CommandRunner(startTimeLong, listener, execResult, outputFilePath, null).invoke(this, null) }
                }
            }
        }
    }
}
