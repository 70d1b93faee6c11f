/*
 * The flag is set before dismiss, so whatever runs on dismissal already sees the choice. Any
 * action but 1 only closes the dialog.
 */
package app.actions

import android.view.View

/** Buttons of the camera filter dialog: 0 closes it, 1 keeps the chosen filter and closes it. */
class ClickListener(private val dialog: CameraFilterDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 1) {
            dialog.filterApplied = true
        }
        dialog.dismiss()
    }
}
