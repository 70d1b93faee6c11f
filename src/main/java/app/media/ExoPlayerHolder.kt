package app.media

import Oa.D_2
import android.content.Context
import com.google.android.exoplayer2.ui.StyledPlayerView
import d6.K_2
import q4.E_2
import q4.b0
import q4.q_2
import q4.s0_2

/**
 * Holds a single player for one screen; every method is a no-op once release() has cleared the
 * player, except togglePlayPause, which then falls through to play() and still does nothing.
 */
class ExoPlayerHolder(val context: Context) {


    var player: E_2? = null
    var playerView: StyledPlayerView? = null

    // Playback state
    var currentSource: String? = null
    var resumePosition = 0L
    var lastPosition = 0L

    var callback: PlaybackCallback? = null
    var resumePending = false
    var resumeFromSaved = false
    var savedPosition: Long? = null
    var ready = false

    init {
        val builder = q_2(context)
        // The builder must not have been built yet; the flag is checked before being set so the
        // same builder cannot produce two players.
        r5.a_2.m(!builder.r)
        builder.r = true
        val p = E_2(builder)
        val listener = PlayerListener(this, p)
        p.s.f.a(listener)
        // playerView is still null during init, so this binding and the controller flag only take
        // effect if the view is attached to the player again later.
        playerView?.setPlayer(p)
        playerView?.useController = false
        player = p
        observeState()
    }

 fun setSource(
     source: String
 ) {
     val p = player ?: return
     val mediaSource = K_2.s(b0.b(source))
     p.o0()
     p.b0(p.y(mediaSource), true)
     // Resumes at resumePosition only when the same source is set again; any new source starts at
     // 0.
     p.q(5, if (source == currentSource) resumePosition else 0L)
     p.V()

     currentSource = source
     observeState()
 }

    fun setMediaItem(mediaItem: b0) {
        val p = player ?: return
        val mediaSource = K_2.s(mediaItem)
        p.o0()
        // Integer.MAX_VALUE as the index appends the item after everything already queued instead
        // of replacing the playlist.
        p.v(Integer.MAX_VALUE, p.y(mediaSource))
        p.V()
    }

    fun observeState() {
        D_2.u(D_2.b(Va.d_2.b), null, null, RetryLaunchCoroutine(this, null), 3)
    }

     fun play() {
        player?.let {
            if (!it.n()) {
                if (resumePending) {
                    resumePending = false
                    // A pending resume is consumed once: the flag is cleared before seeking, so
                    // later play() calls do not seek again.
                    if (resumeFromSaved) seekTo(savedPosition ?: 0L) else seekTo(0L)
                }
                it.d0(true)
            }
        }
    }

      fun pause() {
        player?.let {
            if (it.n()) {
                it.d0(false)
            }
        }
    }

    fun setVolume(level: Float) {
        try {
            player?.i0(level)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        try {
            player?.let {
                it.o0()
                // Keeps the current pitch and replaces only the speed.
                it.e0(s0_2(speed, it.h0.n.b))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Toggle play/pause depending on the current state
    fun togglePlayPause() {
        player?.let {
            if (it.n()) pause() else play()
        } ?: play()
    }

    fun seekTo(positionMs: Long) {
        player?.let {
            try {
                it.q(5, positionMs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Release the player to free resources
    fun release() {
        try {
            // player is cleared only if releasing does not throw; after a failure the old
            // reference stays set.
            player?.W()
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
