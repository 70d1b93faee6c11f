/*
 * Handles the allow and cancel buttons of DarkPermissionDialog. Action 0 opens the app settings
 * and closes the dialog. Any other action calls onSettingsClosed on the listener, if one is set,
 * and then closes it.
 */
package app.home

import android.view.View
import app.home.openAppSettings

class DarkPermissionClickListener(private val dialog: DarkPermissionDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val listener = dialog.listener
                dialog.requireContext().openAppSettings()
                dialog.dismiss()
            }

            else -> {
                val listener = dialog.listener
                listener?.onSettingsClosed()
                dialog.dismiss()
            }
        }
    }
}
