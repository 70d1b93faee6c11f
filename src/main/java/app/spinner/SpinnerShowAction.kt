/*
 * Opens the spinner's popup. It picks an animation, sizes spinnerWindow, shows the window anchored
 * to the view at the given offsets, and then posts a scope-1 SpinnerPopupRunnable.
 */
package app.spinner

import com.skydoves.powerspinner.PowerSpinnerView
import com.voicechanger.audioeffect.editor.funnyvoice.R

class SpinnerShowAction(private val view: PowerSpinnerView, private val offsetX: Int, private val offsetY: Int) : () -> Unit {
    override fun invoke() {
        view.apply {
            // Nothing happens while j is true, and j is set first, so repeated calls show the
            // popup only once.
            if (j.not()) {
                j = true
                PowerSpinnerView.m(this, true)

                // When D is Int.MIN_VALUE, a built-in style is chosen by the ordinal of M.
                // Ordinals other than 0, 1 and 2 leave the style unchanged.
                if (D == Int.MIN_VALUE) {
                    when (M.ordinal) {
                        0 -> i.animationStyle =
                            R.style.PowerSpinner_DropDown
                        1 -> i.animationStyle =
                            R.style.PowerSpinner_Fade
                        2 -> i.animationStyle =
                            R.style.PowerSpinner_Elastic
                    }
                } else {
                    i.animationStyle = D
                }

                spinnerWindow.width = PowerSpinnerView.n(this)
                // A spinnerHeight of 0 keeps the window's current height.
                if (spinnerHeight != 0) {
                    spinnerWindow.height = spinnerHeight
                }

                spinnerWindow.showAsDropDown(this, offsetX, offsetY)
                post(SpinnerPopupRunnable(this, 1))
            }
        }
    }
}
