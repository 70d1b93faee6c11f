/*
 * Marks a long press in the shared DragState unless a drag is under way; StickyTouchListener then
 * reads that flag on release to skip the click.
 */
package dortenex

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

internal class StickyLongPressListener(layout: ConstraintLayout, val dragState: DragState) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
       if (dragState.isMoving) {
           return
       }
        dragState.isLongPressed = true
    }

}
