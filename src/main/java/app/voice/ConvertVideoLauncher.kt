/*
 * Extracts audio from a video by handing an ffmpeg-style command to CommandRunner on a background
 * scope. VideoEffectViewModel.convertVideoToMp3 builds this launcher and calls run in
 * viewModelScope.
 */
package app.voice

import app.export.CommandRunner
import app.splash.ConvertVideoListener
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConvertVideoLauncher(
    val viewModel: VideoEffectViewModel,
    val inputPath: String,
    val outputPath: String
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // Recorded on the view model before the command starts; the same wall-clock time is
            // also passed as the runner's first argument.
            viewModel.startTimeMs = startTime
            // the second argument selects the listener variant
            val callback = ConvertVideoListener(viewModel, 19)
            viewModel.mediaConverterRepository
            CommonUtils.emptyString = inputPath
            // The output format follows the extension of outputPath, and -y overwrites an existing
            // file.
            val command = """-i "$inputPath" -y -preset ultrafast "$outputPath""""
            CommonUtils.enable_ffmpeg_verify = true
            // Launched in a separate scope, not as a child of withContext, so run returns without
            // waiting for the command.
            CoroutineScope(Dispatchers.IO).launch {
                CommandRunner(startTime, callback, command, outputPath, null).invoke(this, null)
            }
        }
    }
}
