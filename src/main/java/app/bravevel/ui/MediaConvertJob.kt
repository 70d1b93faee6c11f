/*
 * Cuts at most 60 seconds from positionMs and passes whole-second start and length to the
 * repository. E.g. positionMs 5000, durationMs 90000: start 5, end 65000, duration 60. With
 * durationMs 30000 the duration is 25.
 */
package app.bravevel.ui

import app.export.ExportListener as ExportCallback

suspend fun MediaConverterViewModel.mediaConvertJob(filePath: String, outputPath: String, exportCallback: ExportCallback) {
    val startTime = System.currentTimeMillis()
    this.startTime = startTime
    val start = (positionMs / 1000f).toInt()
    val endMillis = if (durationMs > 60000) positionMs + 60000 else durationMs
    val duration = ((endMillis - positionMs) / 1000f).toInt()
    mediaConverterRepository.garsaTec(filePath, start, duration, outputPath, startTime, exportCallback)
}
