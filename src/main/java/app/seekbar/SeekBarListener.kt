/*
 * The callbacks a CustomSeekBar raises: progress changes with their fromUser source, and the start
 * and end of a touch.
 */
package app.seekbar

/** What a CustomSeekBar reports while it is dragged or set. */
interface SeekBarListener {
    fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean)

    fun onStartTrackingTouch()

    fun onStopTrackingTouch()
}
