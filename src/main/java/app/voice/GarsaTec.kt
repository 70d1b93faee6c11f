package app.voice

import app.export.ExportListener

/**
 * Cuts endTime seconds of the input from startTime (seconds) into the output file.
 */
fun garsaTec(inputFile: String, startTime: Int, endTime: Int, outputFile: String, clockTimeMs: Long, callback: ExportListener) =
    GarsaTecJob(inputFile, startTime, endTime, outputFile, clockTimeMs, callback).run()
