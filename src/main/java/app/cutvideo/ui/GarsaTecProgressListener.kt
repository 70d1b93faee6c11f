/*
 * One-method callback taking the start as a Double rather than a whole number.
 */
package app.cutvideo.ui

/** Host of the start-time picker (CuttingTimeDialog): receives the chosen start in milliseconds. */
interface GarsaTecProgressListener {
    fun onCutStartTimeSet(time: Double)
}
