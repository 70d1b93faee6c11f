/*
 * Shared mutable holders: the long-press listener and the touch listener receive the same
 * instances, so each sees the flags the other sets.
 */
package dortenex

import android.view.GestureDetector

/**
 * What the sticky drag listeners share during one gesture: whether the view is being dragged and
 * whether a long press was seen.
 */
class DragState {
    var isMoving = false
    var isLongPressed = false
}

// Holds the gesture detector the touch listener feeds every event to.
class GestureHolder(val detector: GestureDetector)
