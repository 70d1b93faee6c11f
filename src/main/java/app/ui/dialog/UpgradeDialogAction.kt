/*
 * Handles clicks for UpgradeVersionDialog's buttons. UpgradeVersionDialog wires kind 0 to the
 * upgrade button and kind 1 to the close button.
 */
package app.ui.dialog

import android.view.View
import app.home.HomeCallback
import listeners.SuccessListener

class UpgradeDialogAction(
    private val dialog: UpgradeVersionDialog,
    private val kind: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (kind) {
            // Asks the home fragment's update manager for update info before dismissing. With no
            // home fragment it only dismisses.
            0 -> {
                val home = dialog.updateListener
                if (home != null) {
                    home.appUpdateManager.appUpdateInfo
                        .addOnSuccessListener(SuccessListener(HomeCallback(home, 12), 12))
                }
                dialog.dismiss()
            }

            else -> dialog.dismiss()
        }
    }
}
