package app.bravevel.ui

import app.export.ExportListener as ExportCallback
import app.voice.garsaTec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cuts at most one minute of audio, starting at durationMs, on the IO dispatcher.
 */
suspend fun (RemoveNoiseViewModel2).updateProgressCoroutine(
    inputUri: String,
    outputName: String,
    callback: ExportCallback
) {
    val clockTimeMs = System.currentTimeMillis()
    // The wall clock time is stored as position and also given to garsaTec as clockTimeMs.
    this.position = clockTimeMs
    // Seconds are truncated: durationMs 61_500 gives start 61.
    val startTime = (this.durationMs / 1000f).toInt()
    // End is a length: one minute, or maxDurationMs minus durationMs when maxDurationMs is 60_000
    // or less; 10_000 and 40_000 give 30.
    val endTime = ((this.durationMs.plus(60_000)
        .takeIf { this.maxDurationMs > 60_000 }
        ?: maxDurationMs) - durationMs) / 1000f

    withContext(Dispatchers.IO) {
        garsaTec(
            inputFile = inputUri,
            startTime = startTime,
            endTime = endTime.toInt(),
            outputFile = outputName,
            clockTimeMs = clockTimeMs,
            callback = callback
        )
    }
}
