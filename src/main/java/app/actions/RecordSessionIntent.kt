/*
 * Bridges the camera preview's touch callback to the running camera's handler.
 */
package app.actions

import android.view.MotionEvent
import camera.CameraGestureView
import com.torvozo.videovoicechanger.valsavia.ui.recordvideo.RecordVideoActivity

/** A tap on the camera preview asks the running camera to focus (camera handler message 3). */
class RecordSessionIntent(private val activity: RecordVideoActivity) : CameraGestureView.TouchListener {
    override fun onTouch(event: MotionEvent, width: Int, height: Int) {
        // With no recorder or handler yet, the safe calls drop the tap; each touch event sends one
        // message.
        activity.cameraRecorder?.cameraHandler?.sendEmptyMessage(3)
    }
}
