/*
 * Turns strip events into calls on the activity.
 */
package preview

import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity

/**
 * Listener of the video remove-noise strip: touching a thumb pauses, and the dragged window
 * start or cursor time becomes the playback position.
 */
class ExtrasHolder(private val activity: VideoRemoveNoiseActivity) {
    fun onTrimTouchStarted() = activity.pausePlayback()

    /**
     * A dragged window start is handled exactly like a cursor move.
     */
    fun onTrimChanged(progress: Int) = onCursorMoved(progress)

    /**
     * The position is stored in the view model before the seek, so the stored value and the shown
     * frame agree.
     */
    fun onCursorMoved(timeMs: Int) {
        activity.viewModel.positionMs = timeMs
        activity.seekVideo(timeMs)
    }
}
