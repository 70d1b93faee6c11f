/*
 * Inflates DeleteConfirmBinding and wires its two buttons by resource id rather than through
 * binding fields.
 */
package dialogs

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.DeleteConfirmBinding
import app.multiedit.BaseBindingDialog
import app.ui.base.BaseDialogFragment
import com.torvozo.videovoicechanger.valsavia.base.base.BaseAudioActivity
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * Asks before deleting the selected audios (before Android R, where no system delete request
 * exists, or for files read from the output folder); yes runs the delete of the multi-select
 * dialog or audio screen that opened it.
 */
class DeleteConfirmDialogFragment : BaseDialogFragment<DeleteConfirmBinding>() {
    override fun inflateBinding(): ViewBinding = DeleteConfirmBinding.inflate(layoutInflater)

    override fun setupListeners() {
        // The layout must contain btnNo and btnYes; if a lookup returns null, setting the listener
        // throws NullPointerException.
        binding.root.findViewById<View>(R.id.btnNo).setOnClickListener { dismiss() }
        // The activity is tried only when the left side gives null, as when the parent fragment is
        // not a BaseBindingDialog. The dialog is dismissed even if neither host matches and
        // nothing is deleted.
        binding.root.findViewById<View>(R.id.btnYes).setOnClickListener {
            (parentFragment as? BaseBindingDialog<*>)?.deleteSelectedFiles()
                ?: (activity as? BaseAudioActivity<*>)?.deleteSelected()
            dismiss()
        }
    }
}
