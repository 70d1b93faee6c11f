/*
 * A drag calls onSeekStarted once, then onSeek for each position.
 */
package seekbar

/**
 * Listener of the noise-removal trimmer: the cursor is dragged (seek started, then each position)
 * or the start handle is moved. Positions and times are in milliseconds.
 */
interface RangeListener {
    fun onSeekStarted()

    fun onSeek(position: Float)

    fun onStartTimeChanged(startTime: Float)
}
