/*
 * Plain static fields with no synchronization, read and written by whichever screen uses them, and
 * kept until they are set again.
 */
package playback

/**
 * Shared playback state: whether the video effect screen's main player has its video loaded (the
 * voice engine only starts playing once it is), and the position and length (ms) a finished
 * recording opens with.
 */
object PlaybackState {
    @JvmField
    var isReady = false

    @JvmField
    var progress = 0f

    @JvmField
    var duration = 0L
}
