/*
 * One-method callback taking the end as a Double, the counterpart of the start-time listener.
 */
package app.cutvideo.ui

/** Host of the end-time picker (SetCutEndTimeDialog): receives the chosen end in milliseconds. */
interface GarsaTecTimeListener {
    fun onCutEndTimeSet(time: Double)
}
