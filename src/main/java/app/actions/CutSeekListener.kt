/*
 * The dialog's buttons are rewired after it starts, so each click goes to RecordVideoClickListener
 * with 0 for Cancel and 1 for OK.
 */
package app.actions

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Asks before the running video recording is thrown away: Cancel keeps recording, OK stops and
 * drops it (RecordVideoClickListener does both).
 */
class CutSeekListener : DialogFragment() {
    /**
     * The null listeners only make the builder create the two buttons; onStart replaces their
     * click handling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_cancel_record_video)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .create()

    override fun onStart() {
        super.onStart()
        // The buttons get the View listeners here, once the dialog has made them.
        val dialog = dialog as AlertDialog
        // Setting the Button's own listener replaces AlertDialog's automatic dismiss, so
        // RecordVideoClickListener must close the dialog itself.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(RecordVideoClickListener(this, 0))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(RecordVideoClickListener(this, 1))
    }
}
