/*
 * Shows one toast, chosen by kind: kind 0 reports an error, and any other kind reports success.
 */
package recordui

import app.tasks.TaskDispatcher
import app.util.AppHelpers
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Posted to RecordService's main-thread handler when its encode loop (TaskDispatcher kind 11)
 * ends: 0 the microphone could not be read, so the recording failed; 1 the file was written.
 */
class RecordResultTask(private val dispatcher: TaskDispatcher, private val kind: Int) : Runnable {
    override fun run() {
        // The dispatcher's target must be the RecordService, which also serves as the toast's
        // context, so no activity is needed.
        val service = dispatcher.target as RecordService
        AppHelpers.showToast(if (kind == 0) R.string.msg_error else R.string.msg_record_saved, service)
    }
}
