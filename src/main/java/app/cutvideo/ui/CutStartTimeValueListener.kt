package app.cutvideo.ui

/**
 * Same mapping as the end-time listener: types 0 and 2 set minutes, and the last type sets tenths.
 */
fun CutStartTimeValueListener(dialog: PanelSliderCallback, type: Int) = K7.e_2 { newValue ->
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
            dialog.cuttingTime.fraction = newValue / 10.0
            dialog.adjustCuttingTime()
        }
    }
}
