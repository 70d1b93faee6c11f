/*
 * Runs one of two background chores chosen by kind; every value other than 1 falls through to
 * creating the folder.
 */
package worker

import app.audio.StoragePaths
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService
import java.io.File

/**
 * Small chores of the record screen, off the main thread: 1 after a recording was saved, 2 once
 * storage access is granted.
 */
class BackgroundThread(private val kind: Int) : Thread() {
    override fun run() {
        // mkdirs also makes missing parent folders and leaves an existing folder as it is.
        when (kind) {
            // The file is written; the service's shared record state is cleared for the next one.
            1 -> RecordService.stopRecording()
            // The caller made the record folders; the text-to-speech one is made here.
            else -> File(StoragePaths.ttsDirPath).mkdirs()
        }
    }
}
