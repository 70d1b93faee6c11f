/*
 * Re-encodes an audio file into outputPath, with the format picked by its extension, and starts
 * the command on a new IO scope without waiting.
 */
package app.voice

import app.export.CommandRunner
import app.export.ExportListener
import app.util.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrepareAudioJob(
    val audioPath: String,
    val outputPath: String,
    val durationMs: Long,
    val callback: ExportListener,
) {
    fun run() {
        CommonUtils.emptyString = audioPath
        // trimIndent drops the blank first and last lines and the indent, leaving one command
        // line; -y replaces an existing output.
        val command = """
                -y -i "$audioPath" -preset ultrafast "$outputPath"
            """.trimIndent()
        CommonUtils.enable_ffmpeg_verify = true
        CoroutineScope(Dispatchers.IO).launch {
            CommandRunner(durationMs, callback, command, outputPath, null).invoke(this, null)
        }
    }
}
