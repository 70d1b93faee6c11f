/*
 * Handles the buttons of SettingPermissionDialog. Action 0 opens the app settings. Any other
 * action reports onSettingsClosed to the listener if one is set. Both then dismiss the dialog.
 */
package app.home

import android.view.View
import app.home.openAppSettings

class PermissionClickListener(private val dialog: SettingPermissionDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.listener
                dialog.requireContext().openAppSettings()
                dialog.dismiss()

            }

            else -> {
                dialog.listener?.onSettingsClosed()
                dialog.dismiss()
            }

        }
    }
}
