/*
 * Only STATE_IDLE triggers any work; playing, duration and position changes are ignored. If idle
 * arrives again, the ?. call skips release because the listener is already null, so the repeat
 * only calls onError again.
 */
package app.voice

import app.media.PlaybackCallback
import com.google.android.exoplayer2.Player
import kotlin.jvm.functions.Function0

/**
 * Listener of the ambient sound player on the video effect screen. The player falls back to idle
 * when its asset fails to play; the sound is then dropped and onError tells the screen.
 */
class AmbientPlayerCallback(
    private val onError: Function0<Unit>,
    private val observer: VideoProgressObserver,
) : PlaybackCallback {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_IDLE) {
            // Releases the listener before clearing the field, so the player is not left holding
            // it.
            observer.progressListener?.release()
            observer.progressListener = null
            observer.videoInfo = null
            // The screen is told last, so its handler already sees the observer cleared.
            onError.invoke()
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {}

    override fun onDurationChanged(duration: Long) {}

    override fun onPositionChanged(position: Long) {}
}
