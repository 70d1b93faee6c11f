/*
 * Builds a plain alert dialog from string resources. The positive button picks the stop call by
 * the class of the hosting activity, and the negative button is handled by DismissClickListener.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.DismissClickListener
import com.torvozo.videovoicechanger.valsavia.ui.voicemessage.RecordActivity
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Asked when the user leaves the record screen while recording: OK stops the recording (the
 * screen then moves on with the saved file), Cancel keeps recording.
 */
class ExitConfirmDialogFragment : DialogFragment() {
    /**
     * requireActivity runs when the button is clicked, so it throws if the fragment is detached by
     * then. A null cameraRecorder stops nothing. Any host other than RecordVideoActivity is cast
     * to RecordActivity and throws ClassCastException if it is not one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_stop_recording)
            .setPositiveButton(R.string.ok) { _, _ ->
                when (val host = requireActivity()) {
                    // The video recorder moves on to the effect screen once its recording stops.
                    is RecordVideoActivity -> host.cameraRecorder?.stop()
                    else -> RecordActivity.stopRecording(host as RecordActivity)
                }
            }
            .setNegativeButton(R.string.cancel, DismissClickListener())
            .create()
}
