/*
 * Times here are whole milliseconds as Int, and a thumb touch carries no position.
 */
package seekbar

/**
 * Listener of the remove-noise waveform strip: a thumb was touched, the start time moved, or the
 * cursor was dropped at a time (milliseconds).
 */
interface StateBaseUsed {
    fun onThumbTouched()

    fun onStartTimeChanged(startTime: Int)

    fun onCursorSeek(seekTime: Int)
}
