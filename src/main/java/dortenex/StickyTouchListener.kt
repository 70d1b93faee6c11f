/*
 * Makes a view draggable inside its parent and snaps it to an edge on release. ACTION_DOWN stores
 * the gap between the view and the finger, plus the start position. ACTION_MOVE moves the view
 * with the finger, held between minX/minY and the parent size minus the view size minus
 * offsetX/offsetY. ACTION_UP snaps the view per snapMode, over 250 ms or at once. Every event
 * first goes to the gesture detector in gestureHolder, whose long-press callback shares DragState
 * with this listener. After the snap, a release with no long press and little movement becomes a
 * click on parentLayout.
 */
package dortenex

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dortenex.GestureHolder as MbSplashHolder
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The FloatRef holders keep values written on ACTION_DOWN for later events.
 */
internal class StickyTouchListener(
    val parentLayout: ConstraintLayout,
    val offsetX: Float,
    val offsetY: Float,
    val gestureHolder: MbSplashHolder,
    val dragState: DragState,
    val dragOffsetX: FloatRef,
    val dragOffsetY: FloatRef,
    val downX: FloatRef,
    val downY: FloatRef,
    val minX: Float,
    val minY: Float,
    val snapMode: Int,
    val animate: Boolean
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val parentView = view.parent as View
        val parentHeight = parentView.height
        val parentWidth = parentView.width
        // Example: parent width 1080, view width 200, offsetX 20 gives maxX 860; midX is integer
        // division, so 540.
        val maxX =
            parentWidth - view.width.toFloat() - offsetX
        val midX = parentWidth / 2
        val maxY =
            parentHeight - view.height.toFloat() - offsetY
        val midY = parentHeight / 2
        // The detector sees each event first, so a long press can set isLongPressed before
        // ACTION_UP checks it.
        val gestureDetector = gestureHolder.detector as GestureDetector
        gestureDetector.onTouchEvent(event)

        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new touch starts with no long press recorded.
                dragState.isLongPressed = false
                // Example: view.x 100 and rawX 150 give an offset of -50, so a later rawX of 300
                // puts the view at 250 and the finger stays on the same point of the view.
                dragOffsetX.element = view.x - event.rawX
                dragOffsetY.element = view.y - event.rawY
                downX.element = view.x
                downY.element = view.y
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX + dragOffsetX.element
                // Example: newX 900 with maxX 860 becomes 860, and anything below minX becomes
                // minX.
                val clampedX = min(maxX, max(minX, newX))
                // Only a single step of more than 16 px counts as moving, since it compares
                // against the view's current x, not the start position.
                if (abs(view.x - clampedX) > 16f) {
                    dragState.isMoving = true
                }
                view.x = clampedX
                val newY = event.rawY + dragOffsetY.element
                val clampedY = min(maxY, max(minY, newY))
                if (abs(view.y - clampedY) > 16f) {
                    dragState.isMoving = true
                }
                view.y = clampedY
                return true
            }

            MotionEvent.ACTION_UP -> {
                // Cleared on every release, so the next touch can register a long press again.
                dragState.isMoving = false
                // 1 snaps to the nearer side horizontally, 2 vertically, 3 both
                when (snapMode) {
                    1 -> {
                        // Compares the raw screen coordinate with half the parent width, e.g. rawX
                        // 600 ≥ 540 snaps to maxX.
                        if (event.rawX >= midX) {
                            if (animate) {
                                // Only this right-edge animation gets the end listener that logs.
                                view.animate().x(maxX).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 0))
                                    .setListener(StickyAnimatorEndListener())
                                    .start()
                            } else {
                                view.x = maxX
                            }
                        }else {
                            if (animate) {
                                view.animate().x(minX).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 1)).start()
                            }else {
                                view.x = minX
                            }
                        }
                    }
                    2 -> {
                        if (event.rawY >= midY) {
                            if (animate) {
                                view.animate().y(maxY).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 2)).start()
                            }else {
                                view.y = maxY
                            }
                        }else {
                            if (animate) {
                                view.animate().y(minY).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 3)).start()
                            }else {
                                view.y = minY
                            }
                        }
                    }
                    // Mode 3 decides each axis separately, so the view ends in one of the four
                    // corners.
                    3 -> {
                        if (event.rawX >= midX) {
                            if (animate) {
                                view.animate().x(maxX).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 4)).start()
                            }else {
                                view.x = maxX
                            }
                        }else {
                            if (animate) {
                                view.animate().x(minX).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 5)).start()
                            } else {
                                view.x = minX
                            }
                        }
                        if (event.rawY >= midY) {
                            if (animate) {
                                view.animate().y(maxY).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 6)).start()
                            }else {
                                view.y = maxY
                            }
                        }else {
                            if (animate) {
                                view.animate().y(minY).setDuration(250L).setUpdateListener(StickyAnimatorUpdater(this, view, 7)).start()
                            }else {
                                view.y = minY
                            }
                        }

                    }
                }

                // A long press takes the release and is not passed on as a click.
                if (dragState.isLongPressed) {
                    return true
                }
                // view.x is read right after the snap request; without animation it is already the
                // snapped edge.
                if (abs(view.x - downX.element) > 16f) {
                    return true
                }

                if (abs(view.y - downY.element) > 16f) {
                    return true
                }
                // The click goes to parentLayout, not to the dragged view.
                parentLayout.performClick()
                return true
            }

        }
        // Other actions, such as ACTION_CANCEL, are not consumed and leave isMoving unchanged.
        return false
    }

}
