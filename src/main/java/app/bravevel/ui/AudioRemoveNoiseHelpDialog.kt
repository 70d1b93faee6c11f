/*
 * Shows a one-message alert that is built fresh in onCreateDialog, so the fragment manager can
 * rebuild it after a configuration change.
 */
package app.bravevel.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The info button of the audio remove-noise screen: explains that only a 60 second window of the
 * audio is previewed and processed at a time.
 */
class AudioRemoveNoiseHelpDialog : DialogFragment() {
    /**
     * The 60 fills the string's format argument and is not read from the view model. The OK button
     * has no listener, so tapping it only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.msg_remove_noise_warning, 60))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
