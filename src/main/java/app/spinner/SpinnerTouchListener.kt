/*
 * Acts as one touch listener whose behaviour is picked by the mode m. In each mode t is cast to
 * the type that mode expects, so a mismatched pair throws ClassCastException. Mode 0 serves a
 * PowerSpinnerView popup, mode 1 serves a TouchOverlay, and any other value serves a w0_2.
 */
package app.spinner

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.overlay.TouchOverlay
import com.skydoves.powerspinner.PowerSpinnerView
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import r.w0_2

internal class SpinnerTouchListener(
    private val t: Any,
    private val m : Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(m) {
            0 -> {
                // An outside touch is handed to spinnerOutsideTouchListener and consumed. Every
                // other event returns false.
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    t as PowerSpinnerView
                    t.spinnerOutsideTouchListener?.onOutsideTouch(v, event)
                    return true
                }
                return false
            }
            1 -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    t as TouchOverlay
                    val options = t.options
                    if (options.clickableViewEnabled) {
                        val presenter = t.presenter
                        event.x
                        event.y
                        // the clickable view is never assigned, so this always fails
                        val clickableView: View? = null
                        clickableView!!

                        val presenterOptions = presenter.options
                        if (!presenterOptions.ignoreStatusBar) {
                            val activity: Activity = presenter.host.activity as MainActivity
                            val window: Window = activity.window
                            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0 ||
                                presenterOptions.ignoreStatusBar) {
                                com.facebook.appevents.j_2.s(activity)
                            }
                        }
                        throw NullPointerException()
                    }
                    // When dismissOnTouch is set, a press anywhere dismisses the overlay.
                    if (options.dismissOnTouch) {
                        t.dismiss()
                    }
                }
                // The overlay consumes every event in this mode.
                return true
            }
            else -> {

                val action = event.action
                val x = event.x.toInt()
                val y = event.y.toInt()
                t as w0_2

                // A press counts only while t.z is showing and the point lies inside its bounds.
                // The upper bounds are exclusive, so x equal to the width is rejected.
                if (action == MotionEvent.ACTION_DOWN && (t.z != null &&
                            t.z!!.isShowing && x >= 0 && x < t.z!!.width && y >= 0 &&
                            y < t.z!!.height)) {
                    // r_3 runs only if the finger stays down for 250 ms, because ACTION_UP removes
                    // it before then.
                    t.v.postDelayed(t.r_3, 250)
                } else if (action == MotionEvent.ACTION_UP) {
                    t.v.removeCallbacks(t.r_3)
                }

                // Returning false leaves the event for other handlers.
                return false
            }
        }
    }
}
