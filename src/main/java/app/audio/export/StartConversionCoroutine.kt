/*
 * Converts inputPath to outputPath through the media converter with a ProgressAdapter and stores
 * the start time in lastUpdateTime. converting is set before the call, so later calls return
 * early.
 */
package app.audio.export

import app.convert.ProgressAdapter

suspend fun AudioEffectViewModel.startConversionCoroutine(inputPath: String,
                                                          outputPath: String) {
    // Nothing runs if a conversion is in progress.
    if (converting) {
        return
    }
    converting = true
    val t0 = System.currentTimeMillis()
    lastUpdateTime = t0
    mediaConverterRepository.convert(t0, ProgressAdapter(this, 3), inputPath,
        outputPath)
}
