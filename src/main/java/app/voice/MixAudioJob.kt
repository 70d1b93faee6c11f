/*
 * Mixes a voice track with background music through an ffmpeg-style filter graph, which
 * CommandRunner runs on a new IO scope without waiting.
 */
package app.voice

import app.export.CommandRunner
import app.export.ExportListener
import app.util.CommonUtils
import logging.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MixAudioJob(
    val audioPath: String,
    val musicPath: String,
    val outputPath: String,
    val durationMs: Long,
    val callback: ExportListener,
) {
    fun run() {
        CommonUtils.emptyString = audioPath
        LogUtil.log("FfmpegManager mixAudio 1")
        // amovie reads the music looped as stream [s], and amix stops at the shorter input, so a
        // 60 s voice over 10 s music yields 60 s of output.
        val command = """-y -i "$audioPath" -filter_complex "amovie=$musicPath:loop=999[s];[0][s]amix=duration=shortest" -b:a 256000 -preset ultrafast "$outputPath""""
        CommonUtils.enable_ffmpeg_verify = true
        CoroutineScope(Dispatchers.IO).launch {
            CommandRunner(durationMs, callback, command, outputPath, null).invoke(this, null)
        }
    }
}
