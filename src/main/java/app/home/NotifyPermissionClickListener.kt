/*
 * Handles the buttons of NotifyPermissionDialog. Action 0 opens the app settings. Any other action
 * reports onSettingsClosed to the listener, if one is set. Both paths then dismiss the dialog.
 */
package app.home

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import app.home.openAppSettings

class NotifyPermissionClickListener(private val dialog: NotifyPermissionDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val listener = dialog.listener
                dialog.requireContext().openAppSettings()
                dialog.dismiss()
            }

            else -> {
                val activity = (dialog.requireActivity())
                // When the dialog sits on MainActivity, cancel only dismisses and the listener is
                // not told.
                if (activity !is MainActivity) {
                    val listener = dialog.listener
                    if (listener != null) {
                        listener.onSettingsClosed()
                    }

                }
                dialog.dismiss()
            }
        }
    }
}
