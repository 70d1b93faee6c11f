/*
 * Denoises a file with the afftdn filter into audioPath2, running the command through
 * CommandRunner on a new IO scope.
 */
package app.voice

import app.export.CommandRunner
import app.export.ExportListener
import app.util.CommonUtils
import logging.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveNoiseJob(val audioPath: String, val audioPath2: String, val nr: Float, val nf: Float, val durationMs: Long, val callback: ExportListener) {
    fun run() {
        CommonUtils.emptyString = audioPath
        LogUtil.log("FfmpegManager removeNoise")
        // Unlike removeNoiseAsync, nf goes into the filter and no -vn is given; nr = 12f and nf =
        // -50f give afftdn=nr=12.0:nf=-50.0:tn=1.
        val command = """-i "$audioPath" -af "afftdn=nr=$nr:nf=$nf:tn=1" -b:a 256000 -b:v 4M -preset ultrafast "$audioPath2""""
        CommonUtils.enable_ffmpeg_verify = true
        CoroutineScope(Dispatchers.IO).launch {
            CommandRunner(durationMs, callback, command, audioPath2, null).invoke(this, null)
        }
    }
}
