/*
 * Wraps one ExoPlayer built at construction, loading media from URI strings or MediaItems and
 * driving play, pause, seek, volume and speed on it. A coroutine on the main dispatcher starts at
 * init and restarts with each new source, and at most one such job is kept at a time. play()
 * consumes a pending resume request once, seeking before playback starts. After release() the
 * player is null and every control call does nothing.
 */
package app.media

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExoPlayerHolder(val context: Context) {


    var player: ExoPlayer? = null
    var playerView: StyledPlayerView? = null

    // Playback state
    var currentSource: String? = null
    /**
     * This is the position setSource seeks to when the same source string is loaded again.
     */
    var resumePosition = 0L
    var lastPosition = 0L

    var playerListener: PlaybackCallback? = null
    /**
     * When set, the next play() performs a one-time seek. resumeFromSaved then picks savedPosition
     * (0 when null) instead of the start.
     */
    var resumePending = false
    var resumeFromSaved = false
    var savedPosition: Long? = null
    var ready = false
    private var stateJob: Job? = null

    init {
        val builder = ExoPlayer.Builder(context)
        val p = builder.build()
        val listener = PlayerListener(this, p)
        p.addListener(listener)
        playerView?.setPlayer(p)
        playerView?.useController = false
        player = p
        observeState()
    }

 fun setSource(
     source: String
 ) {
     val p = player ?: return
     val mediaSource = DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(source))
     // The position is reset on set, and the seek follows. Reloading the current source resumes at
     // resumePosition, while a new source starts at 0.
     p.setMediaSource(mediaSource, true)
     p.seekTo(if (source == currentSource) resumePosition else 0L)
     p.prepare()

     currentSource = source
     observeState()
 }

    fun setMediaItem(mediaItem: MediaItem) {
        val p = player ?: return
        val mediaSource = DefaultMediaSourceFactory(context).createMediaSource(mediaItem)
        // Appends to the playlist instead of replacing it, unlike setSource.
        p.addMediaSource(mediaSource)
        p.prepare()
    }

    fun observeState() {
        // Cancelling first keeps only one state job running.
        stateJob?.cancel()
        stateJob = CoroutineScope(Dispatchers.Main).launch { retryLaunchCoroutine(this@ExoPlayerHolder) }
    }

     fun play() {
        player?.let {
            if (!it.playWhenReady) {
                if (resumePending) {
                    resumePending = false
                    if (resumeFromSaved) seekTo(savedPosition ?: 0L) else seekTo(0L)
                }
                it.playWhenReady = true
            }
        }
    }

      fun pause() {
        player?.let {
            if (it.playWhenReady) {
                it.playWhenReady = false
            }
        }
    }

    fun setVolume(level: Float) {
        try {
            player?.volume = level
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        try {
            player?.let {
                // Only the speed changes, and the current pitch is carried over.
                it.playbackParameters = PlaybackParameters(speed, it.playbackParameters.pitch)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Toggle play/pause depending on the current state
    fun togglePlayPause() {
        player?.let {
            // With no player this calls play(), which then does nothing.
            if (it.playWhenReady) pause() else play()
        } ?: play()
    }

    fun seekTo(positionMs: Long) {
        player?.let {
            try {
                it.seekTo(positionMs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Release the player to free resources
    fun release() {
        stateJob?.cancel()
        stateJob = null
        try {
            player?.release()
            // The player stays non-null if release() throws.
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
