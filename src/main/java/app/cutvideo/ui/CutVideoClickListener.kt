/*
 * Routes every click on the cut-video screen through a single listener class. The integer action,
 * fixed when the listener is built, picks the branch. The branches cover going back, switching the
 * export panel, starting a save once storage permission holds, opening the start- or end-time
 * dialog seeded from the view model, and finishing the activity.
 */
package app.cutvideo.ui

import android.view.View
import app.util.CommonUtils
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity

class CutVideoClickListener(
    private val activity: CutVideoActivity,
    /** 0, 1 = back, 2 = hide cancel-export prompt, 3 = save, 4 = set start time, 5 = set end time, 6 = finish, else = not available */
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0, 1 -> activity.onActivityBackPressed()

            // Hides the cancel-export confirmation and shows the export content again.
            2 -> {
                CommonUtils.setGone(activity.binding.layoutExport.layoutConfirmCancelExport)
                CommonUtils.setVisible(activity.binding.layoutExport.layoutExportContent)
            }

            3 -> {
                // kiểm tra quyền lưu
                val hasPermission = activity.permissionManager.requestStoragePermission(activity.permissionLauncher)
                // When this returns false, no cut starts here. The outcome of the launched request
                // is handled separately.
                if (hasPermission) {
                    activity.requestPermissionAndCut()
                }
            }

            4 -> {
                // Pauses playback first so the preview stays still while a time is being picked.
                activity.mediaPreviewManager.pause()
                CuttingTimeDialog().apply {
                    // Values are converted to Double because the dialogs read them with getDouble.
                    // Bundle.getDouble returns 0.0 for a key that was stored as a Float.
                    arguments = androidx.core.os.bundleOf(
                        Pair("arg_start_time", this@CutVideoClickListener.activity.viewModel.startTime().toDouble()),
                        Pair("arg_end_time", this@CutVideoClickListener.activity.viewModel.endTime().toDouble()),
                        Pair("arg_duration", this@CutVideoClickListener.activity.viewModel.duration.toDouble())
                    )
                }.show(activity.supportFragmentManager, null)
            }

            5 -> {
                activity.mediaPreviewManager.pause()
                // These are the same three keys that SetCutEndTimeDialog.setupData reads.
                SetCutEndTimeDialog().apply {
                    arguments = androidx.core.os.bundleOf(
                        Pair("arg_start_time", this@CutVideoClickListener.activity.viewModel.startTime().toDouble()),
                        Pair("arg_end_time", this@CutVideoClickListener.activity.viewModel.endTime().toDouble()),
                        Pair("arg_duration", this@CutVideoClickListener.activity.viewModel.duration.toDouble())
                    )
                }.show(activity.supportFragmentManager, null)
            }

            6 -> activity.finish()

            else -> AppHelpers.showToast(R.string.function_not_available, activity)
        }
    }
}
