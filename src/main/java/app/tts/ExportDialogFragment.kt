/*
 * A full-screen dialog with Wait and Discard buttons, both handled by ExportDialogClickListener.
 * That listener reaches the speech service through the host captured in onAttach.
 */
package app.tts

import android.content.Context
import app.binding.ExportDialogBinding
import app.ui.base.BaseDialogFragment

class ExportDialogFragment : BaseDialogFragment<ExportDialogBinding>() {
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Set only when the hosting context is a Marker; if it stays null, Discard just closes the
     * dialog.
     */
    var listener: Marker? = null

    override fun setupListeners() {
        binding.btnWait.setOnClickListener(ExportDialogClickListener(this, 0))
        binding.btnDiscard.setOnClickListener(ExportDialogClickListener(this, 1))
    }

    override fun inflateBinding(): androidx.viewbinding.ViewBinding {
        return ExportDialogBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Marker)?.let { listener = it }
    }
}
