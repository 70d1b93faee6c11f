/*
 * Forwards player callbacks to the progress observer and its activity, and mirrors the player's
 * readiness in the shared PlaybackState.
 */
package app.ui

import app.media.PlaybackCallback
import app.voice.VideoProgressObserver
import com.google.android.exoplayer2.Player
import playback.PlaybackState

/**
 * Listener of the video effect screen's main player while it is started: the screen follows the
 * position and the playing state, and the ambient sound follows the position.
 */
class ExtrasHolder(private val observer: VideoProgressObserver) : PlaybackCallback {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Read before being overwritten, so onVoiceChangerStarted fires only when the flag was
        // false and this callback reports STATE_READY.
        val wasReady = PlaybackState.isReady
        // The flag comes from the player itself, not from the playbackState argument.
        PlaybackState.isReady = observer.player.ready
        // The voice waits for the video; the first time it is loaded both start together.
        if (!wasReady && playbackState == Player.STATE_READY) observer.activity.onVoiceChangerStarted()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        observer.activity.onPlayingChanged(isPlaying)
    }

    override fun onDurationChanged(duration: Long) {}

    /**
     * Each position goes to the observer first, then to the activity.
     */
    override fun onPositionChanged(position: Long) {
        observer.updateProgress(position)
        observer.activity.onProgress(position)
    }
}
