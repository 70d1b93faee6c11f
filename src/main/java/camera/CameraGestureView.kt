/*
 * A video-effects view that implements View.OnTouchListener. It forwards only a finger lift,
 * together with its current width and height, to the listener given to setTouchListener. Width and
 * height are read at the moment of the lift, so they match the touch coordinates.
 */
package camera

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import effects.MultiVideoEffects

/**
 * The camera preview surface of the record-video screen; a tap is handed to the touch listener
 * with the view's size, so the camera can focus there.
 */
class CameraGestureView(context: Context, attrs: AttributeSet?) : MultiVideoEffects(context, attrs), View.OnTouchListener {
    fun interface TouchListener {
        fun onTouch(event: MotionEvent, width: Int, height: Int)
    }

    private var touchListener: TouchListener? = null

    fun setTouchListener(listener: TouchListener) {
        touchListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // ACTION_UP ends a single-finger gesture. With no listener set, the event is still
        // consumed.
        if (event.action == MotionEvent.ACTION_UP) {
            touchListener?.onTouch(event, width, height)
        }
        // Returning true consumes every event, the down and move events included, so the gesture
        // keeps reaching this listener until ACTION_UP.
        return true
    }
}
