/*
 * Shows a thank-you message with one OK button that dismisses it. After closing, it hands control
 * back to the host activity through onActivityBackPressed.
 */
package app.ui.dialog

import app.binding.ThanksDialogBinding
import app.ui.base.BaseDialogFragment
import android.content.Context
import android.content.DialogInterface
import com.torvozo.videovoicechanger.valsavia.ui.setting.FeedbackActivity

class ThanksDialog : BaseDialogFragment<ThanksDialogBinding>() {
    private var listener: ThanksDialogListener? = null

    override fun inflateBinding(): ThanksDialogBinding = ThanksDialogBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that isn't a ThanksDialogListener leaves listener null, and the call in
            // onDismiss is then skipped.
            listener = context as ThanksDialogListener
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The listener is used as FeedbackActivity here, not through the ThanksDialogListener
     * interface.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (listener as FeedbackActivity?)?.onActivityBackPressed()
    }

}
