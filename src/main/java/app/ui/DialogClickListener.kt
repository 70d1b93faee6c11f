/*
 * Routes a button tap on an UnlockExportDialog by action code: 0 closes the dialog, 1 asks it to
 * start the reward unlock, and any other value opens the VIP screen and then closes it.
 */
package app.ui

import app.navigation.NavigationHelper
import android.view.View

internal class DialogClickListener(
    private val dialog: UnlockExportDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                dialog.notifyRewardUnlock()
            }

            else -> {
                val dialogContext = dialog.requireContext()
                dialog.startActivity(
                    NavigationHelper.vipIntent(dialogContext)
                )
                dialog.dismiss()
            }
        }
    }
}
