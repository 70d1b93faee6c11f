/*
 * Tags each touch with the row position before the gesture detector sees it, so the detector's
 * callbacks know which row is pressed.
 */
package app.video.preview

import android.view.MotionEvent
import android.view.View

/**
 * A video row's touches, handed to the peek preview: the preview learns which row is pressed and
 * its gesture detector decides when to open and close. The row keeps its own click handling.
 */
class PreviewState(val preview: BannerAdBinding, val position: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        preview.savedIndex = position
        preview.gestureDetector?.onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the row's own press and click handling
        // still runs.
        return false
    }
}
