package app.media

/**
 * Receives the state of an ExoPlayerHolder's player; set as the holder's playerListener while a
 * screen is visible.
 */
interface PlaybackCallback {
    fun onPlaybackStateChanged(playbackState: Int)

    fun onPlayingChanged(isPlaying: Boolean)

    fun onDurationChanged(duration: Long)

    fun onPositionChanged(position: Long)
}
