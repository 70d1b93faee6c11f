package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The more-menu of a studio audio; its action works on the list's selected audio.
 */
class AudioActionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.rename))) { _, _ ->
                (parentFragment as? AudioActionListener)?.openAudio()
            }
            .create()
}
