/*
 * refresh turns targetView, stickToEdge and mode into a touch listener, so later changes to them
 * take effect only on the next refresh. show and hide only toggle visibility.
 */
package draggable

import android.view.GestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dortenex.DragState
import dortenex.GestureHolder
import dortenex.StickyLongPressListener
import dortenex.StickyTouchListener
import kotlin.jvm.internal.Ref.FloatRef

/**
 * Makes a floating view (home's sale buttons) draggable inside its ConstraintLayout parent. With
 * stickToEdge it snaps on release: mode is the sticky listener's snap mode (1 sideways, 2
 * vertically, 3 both); any other mode snaps sideways.
 */
class DraggableHelper {
    var targetView: View? = null
    var stickToEdge = false
    var mode = 0

    // Attaches a fresh touch listener built from the current settings.
    fun refresh() {
        // Without a target, or with a parent that is not a ConstraintLayout, refresh returns and
        // leaves any earlier listener in place.
        val view = targetView ?: return
        val parent = view.parent as? ConstraintLayout ?: return
        val dragState = DragState()
        val detector = GestureDetector(view.context, StickyLongPressListener(parent, dragState))
        // Examples: stickToEdge false gives 0 whatever mode is. stickToEdge true gives 2 for mode
        // 2, and 1 for mode 0 or mode 7.
        val snapMode = if (!stickToEdge) 0 else if (mode in 1..3) mode else 1
        // setOnTouchListener replaces the previous listener, so repeated refresh calls do not
        // stack listeners.
        view.setOnTouchListener(
            StickyTouchListener(
                parent, 0f, 0f, GestureHolder(detector), dragState,
                FloatRef(), FloatRef(), FloatRef(), FloatRef(), 0f, 0f, snapMode, true
            )
        )
    }

    fun show() {
        targetView?.visibility = View.VISIBLE
    }

    fun hide() {
        targetView?.visibility = View.GONE
    }

    companion object {
        // The close button of a floating sale: the button goes away.
        fun dismiss(helper: DraggableHelper) = helper.hide()
    }
}
