/*
 * Performs one of four actions on the recording screen, chosen by step: rebuilding the camera
 * view, failing with an error toast, switching the controls into recording mode, or starting the
 * camera when permitted.
 */
package app.actions

import camera.CameraGestureView
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity
import app.util.CommonUtils

class RecordViewRunnable(
    private val activity: RecordVideoActivity,
    private val step: Int,
) : Runnable {

    override fun run() {
        when (step) {
            0 -> {
                val binding = activity.binding
                // The old camera view is removed and the reference cleared before a replacement is
                // built from the application context. The new CameraGestureView listens to its own
                // touches and passes gestures to a RecordSessionIntent bound to this activity.
                binding.wrapView.removeAllViews()
                activity.cameraView = null
                val gestureView = CameraGestureView(activity.applicationContext, null)
                gestureView.setOnTouchListener(gestureView)
                gestureView.setTouchListener(RecordSessionIntent(activity))
                activity.cameraView = gestureView
                activity.binding.wrapView.addView(activity.cameraView)
            }
            1 -> {
                // Shows the error message and closes the screen, so the user returns to the
                // previous screen.
                AppHelpers.showToast(R.string.msg_error, activity)
                activity.finish()
            }
            2 -> {
                val binding = activity.binding
                // During recording, only the timer and the cancel button stay shown; close, flash,
                // switch-camera, filter and album controls are hidden.
                CommonUtils.setVisible(binding.layoutRecordTime)
                CommonUtils.setInvisible(binding.btnClose)
                CommonUtils.setInvisible(binding.btnCameraFlash)
                CommonUtils.setInvisible(binding.btnSwitchCamera)
                CommonUtils.setInvisible(binding.btnOpenFilter)
                CommonUtils.setInvisible(binding.btnAlbum)
                CommonUtils.setVisible(binding.btnCancelRecord)
            }
            else -> {
                activity.startCameraIfPermitted()
            }
        }
    }
}
