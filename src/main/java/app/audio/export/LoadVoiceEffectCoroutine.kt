/*
 * Starts a voice effect conversion. It is skipped if a result exists or busy is set, and otherwise
 * sets busy and passes the start time to the repository.
 */
package app.audio.export

import app.util.ExtrasHolder

suspend fun AudioExportViewModel.loadVoiceEffectCoroutine(inputPath: String,
                                                          outputPath: String) {
    if (result != null || busy) {
        return
    }
    busy = true
    val t0 = System.currentTimeMillis()
    startTime = t0
    repository.convert(t0, ExtrasHolder(this), inputPath, outputPath)
}
