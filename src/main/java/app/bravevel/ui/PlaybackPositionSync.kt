/*
 * Brings the second audio screen's UI to one player position and then waits 50 ms. A position
 * outside the window from the start position to its end resets the start time and calls seekTo
 * with 0. After that, the seek bar and the trimmer cursor are set from the given position.
 */
package app.bravevel.ui

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.AudioRemoveNoise2Activity
import app.binding.AudioRemoveNoiseBinding
import kotlinx.coroutines.delay

class PlaybackPositionSync(
    private val targetPosition: Int,
    private val activity: AudioRemoveNoise2Activity,
) {
    suspend fun run() {
        val host = activity
        val model = host.viewModel
        val duration = model.duration
        // Playback range is capped at 60 s after the start position
        val endPosition = if (duration > 60000) model.startPosition + 60000 else duration

        val position = targetPosition
        var startTime = host.viewModel.startPosition
        // For example, with start 10000 and duration 120000 the end is 70000, so 75000 or 5000
        // resets. With duration 50000 the end is just 50000.
        if (position > endPosition || position < startTime) {
            host.onStartTimeSet(host.viewModel.startPosition)
            AudioRemoveNoise2Activity.seekTo(
                host,
                0,
            )
        }
        val me = (host.binding as AudioRemoveNoiseBinding)
        // Progress is relative to the start, so position 25000 with start 10000 shows 15000.
        me.seekBar.progress = position - host.viewModel.startPosition
        me.audioTrimmer.updateCursor(
            position.toFloat(),
        )
        delay(50)
    }
}
