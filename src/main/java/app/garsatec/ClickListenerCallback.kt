/*
 * Handles clicks for GarsaTecActivity with one listener class, where mode picks the action: play
 * or pause the preview, start cutting after a storage permission check, open a dialog to edit the
 * cut times, finish, go back, or swap the loading overlay for the trimmer.
 */
package app.garsatec

import android.view.View
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import app.cutvideo.ui.CuttingTimeDialog
import app.cutvideo.ui.SetCutEndTimeDialog
import app.util.setGone
import app.util.setVisible

class ClickListenerCallback(val activity: GarsaTecActivity, val mode: Int) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.mediaPreviewManager.togglePlayPause()
            }

            1 -> {
                // startCutting runs only when requestStoragePermission returns true; otherwise
                // this click does nothing more.
                if (activity.permissionManager.requestStoragePermission(activity.permissionRequestLauncher)) {
                    activity.startCutting()
                }

            }

            2 -> {
                // The preview is paused before the dialog opens, and start, end and duration are
                // read from cutViewModel and passed as doubles under arg_start_time, arg_end_time
                // and arg_duration.
                activity.mediaPreviewManager.pause()
                val startTime = activity.cutViewModel.startTime().toDouble()
                val endTime = activity.cutViewModel.endTime().toDouble()
                val duration = activity.cutViewModel.duration.toDouble()
                val cuttingTimeDialog = CuttingTimeDialog()
                cuttingTimeDialog.arguments = androidx.core.os.bundleOf(
                    "arg_start_time" to startTime,
                    "arg_end_time" to endTime,
                    "arg_duration" to duration
                )
                cuttingTimeDialog.show(activity.supportFragmentManager, null)
            }

            3 -> {
                // Same arguments as mode 2; only the dialog class differs, SetCutEndTimeDialog
                // instead of CuttingTimeDialog.
                activity.mediaPreviewManager.pause()
                val startTime = activity.cutViewModel.startTime().toDouble()
                val endTime = activity.cutViewModel.endTime().toDouble()
                val duration = activity.cutViewModel.duration.toDouble()

                val setCutEndTimeDialog = SetCutEndTimeDialog()
                setCutEndTimeDialog.arguments = androidx.core.os.bundleOf(
                    "arg_start_time" to startTime,
                    "arg_end_time" to endTime,
                    "arg_duration" to duration
                )
                setCutEndTimeDialog.show(activity.supportFragmentManager, null)
            }

            4 -> {
                activity.finish()
            }

            // Modes 5 and 6 do the same thing.
            5 -> activity.onActivityBackPressed()
            6 -> activity.onActivityBackPressed()
            else -> {
                // This layout has no bottom panels; the loading overlay gives way to the trimmer.
                activity.binding.layoutLoading.loadingRoot.setGone()
                activity.binding.videoTrimmer.setVisible()
            }
        }
    }
}
