package playback

/**
 * Whether the video effect screen's main player has its video loaded; the voice engine only
 * starts playing once it is.
 */
object PlaybackState {
    @JvmField
    var isReady = false
}
