package app.media

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * Keeps the holder's ready flag and media length in step with the player and forwards the
 * changes to the holder's current playerListener.
 */
class PlayerListener(val holder: ExoPlayerHolder, val player: ExoPlayer) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                holder.ready = true
                // lastPosition is the length of the media; callers scale positions by it.
                holder.lastPosition = player.duration
                holder.playerListener?.onDurationChanged(player.duration)
            }
            Player.STATE_ENDED -> {
                holder.ready = false
                // The next play() starts over from the beginning instead of staying at the end.
                holder.resumePending = true
                player.playWhenReady = false
            }
        }
        holder.playerListener?.onPlaybackStateChanged(playbackState)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        holder.playerListener?.onPlayingChanged(isPlaying)
    }
}
