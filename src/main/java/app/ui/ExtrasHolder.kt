package app.ui

import app.media.PlaybackCallback
import app.voice.VideoProgressObserver

/**
 * Player listener VideoProgressObserver installs while its screen is started: each position of
 * the video moves the effect track along and reaches the screen's progress.
 */
class ExtrasHolder(private val observer: VideoProgressObserver) : PlaybackCallback {
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlayingChanged(isPlaying: Boolean) {}

    override fun onDurationChanged(duration: Long) {}

    override fun onPositionChanged(position: Long) {
        observer.updateProgress(position)
        observer.activity.onProgress(position)
    }
}
