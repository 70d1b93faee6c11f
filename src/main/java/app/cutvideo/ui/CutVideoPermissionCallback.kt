/*
 * Builds the result callback for a permission request. A grant in either flow starts the cut. A
 * denial records which permission is missing in the view model's status and then opens the
 * matching explanation dialog: the storage dialog for type 0, the notification dialog for any
 * other type.
 */
package app.cutvideo.ui

import app.home.GarsaTecStatus
import app.home.DarkPermissionDialog
import app.home.NotifyPermissionDialog
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity

fun CutVideoPermissionCallback(
    activity: CutVideoActivity,
    /** 0 = WRITE_STORAGE flow, else NOTIFICATION flow */
    type: Int
) = androidx.activity.result.ActivityResultCallback<Any?> { result: Any? ->
    val granted = result as Boolean
    when (type) {
        // Storage flow. Granting the permission retries the cut straight away.
        0 -> if (granted) {
            activity.requestPermissionAndCut()
        } else {
            // Marks the status so later code can tell which permission is still missing.
            activity.viewModel.status = GarsaTecStatus.WRITE_STORAGE
            val dialog = DarkPermissionDialog()
            // Fills the dialog's title, permission name and description from string resources
            // under the arg_ keys.
            dialog.arguments = androidx.core.os.bundleOf(
                Pair(
                    "arg_title",
                    activity.getString(R.string.write_media_permission),
                ),
                Pair(
                    "arg_permission",
                    activity.getString(R.string.storage),
                ),
                Pair(
                    "arg_des",
                    activity.getString(R.string.des_write_storage),
                )
            )
            // The class name is used as the fragment tag.
            dialog.show(
                activity.supportFragmentManager,
                DarkPermissionDialog::class.java.name
            )
        }

        else -> if (granted) {
            activity.requestPermissionAndCut()
        } else {
            // Unlike the storage branch, the notification dialog is shown with no arguments.
            activity.viewModel.status = GarsaTecStatus.NOTIFICATION
            NotifyPermissionDialog().show(
                activity.supportFragmentManager,
                NotifyPermissionDialog::class.java.name
            )
        }
    }
}
