/*
 * Receives a Boolean permission result for GarsaTecActivity: a grant starts cutting in every mode,
 * while a denial records a pending status in cutViewModel and shows a dialog. Mode 0 handles the
 * write storage request; any other mode handles the notification request.
 */
package app.garsatec

import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.GarsaTecActivity
import app.home.GarsaTecStatus
import app.home.DarkPermissionDialog
import app.home.NotifyPermissionDialog
import androidx.activity.result.ActivityResultCallback

class PermissionResultCallback(val activity: GarsaTecActivity, val mode: Int) : ActivityResultCallback<Boolean> {
   
    override fun onActivityResult(result: Boolean) {
        when (mode) {
            0 -> {
                if (result) {
                    activity.startCutting()
                } else {
                    // pendingStatus is set before the dialog appears, so it marks which permission
                    // was refused.
                    activity.cutViewModel.pendingStatus = GarsaTecStatus.WRITE_STORAGE
                    // explain the write storage permission in a dialog
                    val title = activity.getString(R.string.write_media_permission)
                    val permissionText = activity.getString(R.string.storage)
                    val des = activity.getString(R.string.des_write_storage_2)

                    val permissionDialog = DarkPermissionDialog()
                    // The title, permission name and description are read from string resources
                    // and passed under arg_title, arg_permission and arg_des.
                    val bundle = androidx.core.os.bundleOf(
                        "arg_title" to title,
                        "arg_permission" to permissionText,
                        "arg_des" to des,
                    )
                    permissionDialog.arguments = bundle
                    // The class name is the fragment tag, so the dialog can be found by that tag
                    // in the fragment manager.
                    permissionDialog.show(
                        activity.supportFragmentManager,
                        DarkPermissionDialog::class.java.name
                    )
                }

            }

            else -> {
                if(result){
                    activity.startCutting()
                }else{
                    activity.cutViewModel.pendingStatus = GarsaTecStatus.NOTIFICATION
                    // Unlike mode 0, NotifyPermissionDialog gets no arguments bundle.
                    NotifyPermissionDialog().show(
                        activity.supportFragmentManager,
                        NotifyPermissionDialog::class.java.name
                    )
                }
            }
        }

    }
}
