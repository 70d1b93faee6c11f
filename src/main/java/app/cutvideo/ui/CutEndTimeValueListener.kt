/*
 * Builds the end-time pickers' change listener. The type selects which cuttingTime field receives
 * the new value, and every branch then calls adjustCuttingTime, which clamps the time into range
 * and rebuilds the pickers.
 */
package app.cutvideo.ui

fun CutEndTimeValueListener(dialog: SetCutEndTimeDialog, type: Int) = com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener { _, _, newValue ->
    when (type) {
        0 -> {
            dialog.cuttingTime.minutes = newValue
            dialog.adjustCuttingTime()
        }
        1 -> {
            dialog.cuttingTime.hours = newValue
            dialog.adjustCuttingTime()
        }
        2 -> {
            dialog.cuttingTime.minutes = newValue
            dialog.adjustCuttingTime()
        }
        3 -> {
            dialog.cuttingTime.seconds = newValue
            dialog.adjustCuttingTime()
        }
        else -> {
            // The tenths picker runs 0–9, so dividing by 10.0 turns it into a fractional second;
            // for example, 7 becomes 0.7.
            dialog.cuttingTime.fraction = newValue / 10.0
            dialog.adjustCuttingTime()
        }
    }
}
