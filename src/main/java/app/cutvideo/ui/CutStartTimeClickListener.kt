/*
 * Builds the start-time dialog's button listener: type 0 only closes the dialog, while any other
 * type sends the chosen time in milliseconds to the host activity and then closes it.
 */
package app.cutvideo.ui

import android.view.View
import app.audio.AudioUtils

fun CutStartTimeClickListener(dialog: CuttingTimeDialog, type: Int) = View.OnClickListener {
    when (type) {
        0 -> dialog.dismiss()
        else -> {
            (dialog.requireActivity() as GarsaTecProgressListener).onCutStartTimeSet(
                AudioUtils.toMilliseconds(dialog.cuttingTime)
            )
            dialog.dismiss()
        }
    }
}
