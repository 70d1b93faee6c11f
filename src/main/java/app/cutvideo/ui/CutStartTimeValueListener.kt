/*
 * Builds the start-time pickers' change listener. The type selects which cuttingTime field
 * receives the new value, and every branch then calls the dialog's clampCuttingTime.
 */
package app.cutvideo.ui

fun CutStartTimeValueListener(dialog: CuttingTimeDialog, type: Int) = com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener { _, _, newValue ->
    when (type) {
        0 -> {
            dialog.cuttingTime.minutes = newValue
            dialog.clampCuttingTime()
        }
        1 -> {
            dialog.cuttingTime.hours = newValue
            dialog.clampCuttingTime()
        }
        2 -> {
            dialog.cuttingTime.minutes = newValue
            dialog.clampCuttingTime()
        }
        3 -> {
            dialog.cuttingTime.seconds = newValue
            dialog.clampCuttingTime()
        }
        else -> {
            // The tenths picker value becomes a fractional second; for example, 4 is stored as
            // 0.4.
            dialog.cuttingTime.fraction = newValue / 10.0
            dialog.clampCuttingTime()
        }
    }
}
