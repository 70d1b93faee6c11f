/*
 * Runs on a PowerSpinnerView and does one of two jobs, chosen by scope. Scope 0 sets up the popup
 * and its list. Any other value updates spinnerWindow to PowerSpinnerView.n(view) by
 * spinnerHeight. SpinnerShowAction posts scope 1 after showAsDropDown, so the update runs on a
 * later pass of the message queue.
 */
package app.spinner

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.k_2
import com.skydoves.powerspinner.PowerSpinnerView

internal class SpinnerPopupRunnable(private val view: PowerSpinnerView, private val scope: Int) : Runnable {
    override fun run() {
        when(scope) {
            0 -> {
                view.let { spinner ->
                    spinner.i.apply {
                        width = spinner.width
                        isOutsideTouchable = true
                        // Touches go through SpinnerTouchListener mode 0, so outside touches reach
                        // spinnerOutsideTouchListener.
                        setOnDismissListener(SpinnerDismissListener(view))
                        setTouchInterceptor(SpinnerTouchListener(view, 0))
                        elevation = spinner.spinnerPopupElevation
                    }

                    spinner.h.c.apply {
                        // Falls back to the spinner's own background when spinnerPopupBackground
                        // is null.
                        background = if (spinner.spinnerPopupBackground == null) spinner.background else spinner.spinnerPopupBackground
                        // apply the popup padding
                        spinner.m.apply {
                            // setPaddingRelative takes start, top, end and bottom in that order.
                            setPaddingRelative(b, a, c, d)
                        }

                        if (spinner.showDivider) {
                            val dividerDecoration = k_2(context)
                            val drawable = GradientDrawable().also {
                                it.shape = GradientDrawable.RECTANGLE
                                // Here width is the width of the object configured by the
                                // enclosing apply, so each divider spans it and is dividerSize
                                // tall.
                                it.setSize(width, spinner.dividerSize)
                                it.setColor(spinner.dividerColor)
                            }

                            dividerDecoration.also {
                                it.a = drawable
                                spinner.spinnerRecyclerView.addItemDecoration(it)
                            }
                        }
                    }

                    // use the fixed popup size when one is set
                    if (spinner.E != Int.MIN_VALUE) spinner.i.width = spinner.E
                    if (spinner.F != Int.MIN_VALUE) spinner.i.height = spinner.F
                }
            }
            else -> {
                view.spinnerWindow.update(
                    PowerSpinnerView.n(view),
                    view.spinnerHeight
                )
            }
        }
    }
}
