/*
 * Cuts a span out of an audio file with an ffmpeg-style command that CommandRunner runs on a new
 * IO scope; run returns at once.
 */
package app.voice

import app.export.CommandRunner
import app.export.ExportListener
import app.util.CommonUtils
import logging.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GarsaTecJob(
    val audioPath: String,
    val startTime: Int,
    val duration: Int,
    val outputPath: String,
    val durationMs: Long,
    val callback: ExportListener,
) {
    fun run() {
        CommonUtils.emptyString = audioPath
        LogUtil.log("FfmpegManager garsaTec")
        // -ss and -t take whole seconds, so startTime 5 and duration 10 keep 5 s to 15 s;
        // trimIndent turns the block into a single line.
        val command = """
            -y -i "$audioPath" -ss $startTime -t $duration -preset ultrafast  "$outputPath"
        """.trimIndent()
        CommonUtils.enable_ffmpeg_verify = true
        CoroutineScope(Dispatchers.IO).launch {
            CommandRunner(durationMs, callback, command, outputPath, null).invoke(this, null)
        }
    }
}
