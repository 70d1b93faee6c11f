/*
 * Runs the two buttons of the export dialog. Action 0 only closes the dialog. Any other action
 * first halts an export in progress on the host activity's speech service, then closes it.
 */
package app.tts

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity

class ExportDialogClickListener(val dialog: ExportDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                // Discard: stop a running export before closing
                val listener = dialog.listener
                if (listener != null) {
                    // The listener must be the TextToSpeechActivity, or this cast throws.
                    val service = (listener as TextToSpeechActivity).textToSpeechService
                    // Clearing busy lets the export button start a new run, and code 4 hides the
                    // export layout on the main thread.
                    if (service.busy) {
                        service.busy = false
                        service.tts?.stop()
                        TtsState.runOnMain(UiActionRunnable(service, 4))
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
