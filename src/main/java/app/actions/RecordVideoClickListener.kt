/*
 * Handles the buttons of a CutSeekListener dialog shown over RecordVideoActivity. Mode 0 only
 * dismisses the dialog. Any other mode stops cameraRecorder when isAlbumOpen is set, flips
 * isAlbumOpen and mirrors it on the record button. It then shows the camera controls, hides the
 * cancel button and dismisses the dialog.
 */
package app.actions

import android.view.View
import app.util.setInvisible
import app.util.setVisible
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity

class RecordVideoClickListener(val dialog: CutSeekListener, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // The dialog's activity is cast to RecordVideoActivity without checking.
                val activity = dialog.activity as RecordVideoActivity
                activity.isFilterOpen = true
                if (activity.isAlbumOpen) {
                    activity.cameraRecorder?.stop()
                }
                activity.isAlbumOpen = !activity.isAlbumOpen
                activity.binding.run {
                    btnRecordVideo.isSelected = activity.isAlbumOpen
                    btnClose.setVisible()
                    btnCameraFlash.setVisible()
                    btnSwitchCamera.setVisible()
                    btnOpenFilter.setVisible()
                    btnAlbum.setVisible()
                    btnCancelRecord.setInvisible()
                }
                dialog.dismiss()
            }
        }
    }
}
