package recordui

import app.tasks.TaskDispatcher
import com.bumptech.glide.d_2
import com.torvozo.videovoicechanger.valsavia.ui.serviceVoiceMessage.RecordService
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Posted to RecordService's main-thread handler when its encode loop (TaskDispatcher kind 11)
 * ends: 0 the microphone could not be read, so the recording failed; 1 the file was written.
 */
class RecordResultTask(private val dispatcher: TaskDispatcher, private val kind: Int) : Runnable {
    override fun run() {
        val service = dispatcher.target as RecordService
        d_2.D(if (kind == 0) R.string.msg_error else R.string.msg_record_saved, service)
    }
}
