/*
 * Front for the audio jobs: convert and mixAmbientSound build a PrepareAudioJob or MixAudioJob and
 * start it, garsaTec delegates to the package-level function of that name, and the companion holds
 * the noise-removal presets and a noise-removal command. The job classes and removeNoiseAsync set
 * CommonUtils fields and hand the command to CommandRunner on an IO coroutine, so they return
 * before it finishes.
 */
package app.voice

import android.util.Log
import app.bravevel.ui.NoiseRemoveStates
import app.export.CommandRunner
import app.export.ExportListener
import app.util.CommonUtils
import logging.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaConverterRepository {
    fun getItems() = effectList

    // Re-encodes the input into the output path.
    fun convert(startTime: Long, callback: ExportListener, inputPath: String, outputPath: String) =
        PrepareAudioJob(inputPath, outputPath, startTime, callback).run()

    // Mixes the ambient sound, looped, under the voice track.
    fun mixAmbientSound(inputPath: String, ambientPath: String, outputPath: String, startTime: Long, callback: ExportListener) =
        MixAudioJob(inputPath, ambientPath, outputPath, startTime, callback).run()

    /**
     * The call is qualified with app.voice so that it resolves to the package-level garsaTec
     * rather than to this member itself.
     */
    fun garsaTec(inputFile: String, startTime: Int, endTime: Int, outputFile: String, clockTimeMs: Long, callback: ExportListener) =
        app.voice.garsaTec(inputFile = inputFile, startTime = startTime, endTime = endTime, outputFile = outputFile, clockTimeMs = clockTimeMs, callback = callback)

    companion object {
        // This is a getter, so each access builds a new list of the six presets in order state1 to
        // state6; getItems returns the same list.
        val effectList
            get() = listOf(
                NoiseRemoveStates.state1,
                NoiseRemoveStates.state2,
                NoiseRemoveStates.state3,
                NoiseRemoveStates.state4,
                NoiseRemoveStates.state5,
                NoiseRemoveStates.state6,
            )

        fun removeNoiseAsync(
            input: String,
            cachePath: String,
            nr: Float,
            nf: Float,
            durationMs: Long,
            callback: ExportListener
        ) {
            // The outer launch returns immediately, and the command itself runs in a second, inner
            // scope that is not a child of this one.
            CoroutineScope(Dispatchers.IO).launch {
                CommonUtils.emptyString = input
                LogUtil.log("FfmpegManager removeNoise")
                // nt=s selects the stationary-noise type; the reduction nr comes from the caller, and
                // the noise floor nf is not used in the command.
                val command = """-i "$input" -vn -af "afftdn=nt=s:nr=$nr:tn=1:tr=1" -b:a 256000 -preset ultrafast "$cachePath""""
                // Float values print with a decimal part, so nr = 12f appears as nr=12.0 in the
                // filter; -vn drops any video stream and -b:a sets 256000 b/s audio.
                Log.d("\u00e1dadad", "removeNoiseAudio: $command")
                CommonUtils.enable_ffmpeg_verify = true
                CoroutineScope(Dispatchers.IO).launch {
                    CommandRunner(durationMs, callback, command, cachePath, null).invoke(this, null)
                }
            }
        }

    }
}
