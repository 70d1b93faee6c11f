/*
 * Relays a popup dismissal to the spinner's L_3 onDismiss, skipping it when L_3 is null.
 */
package app.spinner

import android.widget.PopupWindow
import com.skydoves.powerspinner.PowerSpinnerView

internal class SpinnerDismissListener(private val view: PowerSpinnerView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        view?.let {
            it.L_3?.onDismiss()
        }
    }
}
