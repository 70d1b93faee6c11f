/*
 * Starts mixing an ambient sound into the input audio. It returns early if a result exists or busy
 * is set. Otherwise it sets busy, records startTime and passes a callback to the repository.
 */
package app.audio.export

import app.ambient.AmbientSoundCallback

suspend fun AudioExportViewModel.loadAmbientSoundCoroutine(inputPath: String,
                                                           outputPath: String) {
    if (result != null || busy) {
        return
    }
    busy = true
    startTime = System.currentTimeMillis()
    val path = pathManager.tempAmbientSoundPath
    val t0 = startTime
    repository.mixAmbientSound(inputPath, path, outputPath, t0, AmbientSoundCallback(this, 4))
}
