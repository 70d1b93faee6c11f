/*
 * Turns touches on the overlay into taps and drags by reading and writing FloatWindowController's
 * shared fields. In MODE_EXPANDED, a gesture with at most 4 moves counts as a tap and opens the
 * track panel. Longer gestures drag the bubble and snap it to an edge on release. Any other mode
 * drags on every move and never snaps. Both modes stop the service when released over the close
 * zone.
 */
package app.voicemessage.ui

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.voicechanger.audioeffect.editor.funnyvoice.R

/**
 * The mode is fixed per listener; MODE_EXPANDED selects the bubble behaviour, and any other value
 * selects the drag-handle behaviour.
 */
class FloatingTouchListener(
    private val owner: FloatWindowController,
    private val mode: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (mode) {
            MODE_EXPANDED -> when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Fails early if the floating window parameters were never set
                    owner.layoutParams
                    event.rawX
                    event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveCount = ++owner.moveCount
                    // The first four moves of a gesture are ignored so a slightly shaky tap still
                    // opens the panel.
                    if (moveCount > 4) {
                        // Places the window so the finger sits one frame width and height past its
                        // top-left corner.
                        owner.layoutParams.x = event.rawX.toInt() - owner.expandedFrame!!.width
                        owner.layoutParams.y = event.rawY.toInt() - owner.expandedFrame!!.height
                        owner.windowManager.updateViewLayout(
                            owner.expandedView,
                            owner.layoutParams
                        )
                        owner.setCloseVisible(true)
                        // The close icon changes while the bubble is over the zone, giving
                        // feedback before release.
                        owner.closeView?.findViewById<ImageView>(R.id.iv_close)?.setImageResource(
                            if (owner.isInCloseZone()) R.drawable.ic_x2 else R.drawable.ic_x1
                        )
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // A tap shows the content panel and hides the bubble; snapToEdge later makes
                    // the bubble visible again.
                    if (owner.moveCount <= 4) {
                        owner.expandedView?.findViewById<View>(R.id.layoutContent)?.visibility =
                            View.VISIBLE
                        owner.expandedView?.findViewById<View>(R.id.btnExpand)?.visibility =
                            View.INVISIBLE
                    } else {
                        if (owner.isInCloseZone()) {
                            // snapToEdge and setCloseVisible still run after stopSelf, because the
                            // service stops asynchronously.
                            owner.service.stopSelf()
                        }
                        owner.snapToEdge(owner.layoutParams.y)
                        owner.setCloseVisible(false)
                    }
                    // Reset for every ACTION_UP so the next gesture starts counting from zero.
                    owner.moveCount = 0
                    true
                }

                else -> false
            }

            else -> when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Fails early if the floating window parameters were never set
                    owner.layoutParams
                    event.rawX
                    event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Offsets the handle's size and half the frame's size so the panel follows the
                    // finger by its handle.
                    owner.layoutParams.x =
                        event.rawX.toInt() - owner.dragHandle!!.width + (owner.dragShrinkFrame!!.width / 2)
                    owner.layoutParams.y =
                        event.rawY.toInt() - owner.dragHandle!!.height - (owner.dragShrinkFrame!!.height / 2)
                    owner.windowManager.updateViewLayout(owner.expandedView, owner.layoutParams)
                    owner.setCloseVisible(true)

                    // Same side rule as snapToEdge, but only the arrow turns; x is not snapped.
                    owner.expandedView!!.findViewById<View>(R.id.iv_shrink).rotation =
                        if (owner.layoutParams.x + owner.expandedView!!.width / 2 <= owner.getScreenWidth() / 2) 180f else 0f
                    owner.closeView!!.findViewById<ImageView>(R.id.iv_close)
                        .setImageResource(
                            if (owner.isInCloseZone()) R.drawable.ic_x2 else R.drawable.ic_x1
                        )
                    true
                }

                // Unlike the expanded mode, release leaves the window where it was dropped.
                MotionEvent.ACTION_UP -> {
                    if (owner.isInCloseZone()) {
                        owner.service.stopSelf()
                    }
                    owner.setCloseVisible(false)
                    true
                }

                else -> false
            }
        }
    }

    companion object {
        internal const val MODE_EXPANDED = 0
    }
}
