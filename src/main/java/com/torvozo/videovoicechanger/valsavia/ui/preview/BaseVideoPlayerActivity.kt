/*
 * Serves as the base for screens that play one local video through an ExoPlayerHolder inside a
 * shared player layout. Subclasses supply the layout binding and videoPath. mediaPreviewManager
 * must be assigned before initConfig, which attaches the holder's player to the view and loads the
 * source. The activity receives player callbacks only between onStart and onStop, while it is
 * registered as the holder's listener. Those callbacks switch the spinner and the play/pause icon,
 * fill the time labels and seek bar, and restart a background progress coroutine. Control clicks
 * go through ClickListener and SeekBarChangeHandler with index codes.
 */
package com.torvozo.videovoicechanger.valsavia.ui.preview

import app.binding.AudioPlayerItemBinding
import app.media.ClickListener
import app.media.DelegateAction
import app.media.ExoPlayerHolder
import app.media.PlaybackCallback
import app.media.playerDelayedLaunch
import app.media.SeekBarChangeHandler
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as LaunchedJob
import kotlinx.coroutines.launch
import android.content.res.Configuration
import android.os.Bundle
import app.util.AppHelpers
import com.facebook.appevents.j_2
import com.google.android.exoplayer2.Player
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import app.util.gone
import app.util.show

abstract class BaseVideoPlayerActivity<VB: ViewBinding> : BaseActivity<VB>(), PlaybackCallback{
    /**
     * lateinit: initConfig, onPause, onStart, onStop and releaseActivity all read it, and a read
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mediaPreviewManager: ExoPlayerHolder

    abstract val playerBinding: AudioPlayerItemBinding

    abstract val videoPath: String

    /**
     * Hook with no default behaviour; PreviewActivity overrides it to pass the path to its view
     * model.
     */
    open fun onVideoPathSet(videoPath: String) {}

    /**
     * Kept so restartProgressJob can cancel the running coroutine before starting another, leaving
     * at most one started from here.
     */
    var progressJob: LaunchedJob?=null
    /**
     * Starts as portrait and changes only in onConfigurationChanged.
     */
    var orientation = Configuration.ORIENTATION_PORTRAIT
    var playing = true

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState){
            // READY and BUFFERING swap the spinner and the toggle icon, so exactly one of the two
            // is visible.
            Player.STATE_READY -> {
                playerBinding.progress.gone()
                playerBinding.ivToggle.show()
            }
            Player.STATE_BUFFERING -> {
                playerBinding.progress.show()
                playerBinding.ivToggle.gone()
            }

            // Rewinds to DEFAULT_STATE (0 ms) so the next play starts from the beginning. It shows
            // the same icon that onPlayingChanged uses for the paused state.
            Player.STATE_ENDED -> {
                mediaPreviewManager.seekTo(DEFAULT_STATE.toLong())
                playerBinding.ivToggle.setImageResource(2131231833)
                playerBinding.btnToggle.show()
            }
            // IDLE is treated as a failure: the user sees a toast and the screen closes.
            Player.STATE_IDLE -> {
                AppHelpers.showToast(R.string.something_went_wrong, this)
                finish()
            }
            else -> {}
        }
    }

    /**
     * Each change of play state also restarts the progress coroutine.
     */
    final override fun onPlayingChanged(isPlaying: Boolean) {
        if (isPlaying){
            playerBinding.ivToggle.setImageResource(2131231829)
        }
        else {
            playerBinding.ivToggle.setImageResource(2131231833)
        }
        restartProgressJob()
    }

    /**
     * Cancelling with a null cause uses the default CancellationException. The new coroutine runs
     * on Dispatchers.Default in a fresh scope not tied to the activity lifecycle, so only this
     * cancel stops the previous one.
     */
    fun restartProgressJob(){
        progressJob?.cancel(null)
        progressJob = CoroutineScope(Dispatchers.Default).launch {
            playerDelayedLaunch(this@BaseVideoPlayerActivity)
        }
    }
    /**
     * super runs first. Disabling the built-in controller leaves playback to this layout's
     * buttons. The holder gets its view before setSource.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        setStatusBarColor(R.color.colorPrimary, false)

        val holder = mediaPreviewManager
        val playerView = playerBinding.playerView
        playerView.player = holder.player
        playerView.useController = false
        holder.playerView = playerView
        holder.setSource(videoPath)
    }

    override fun initListener() {
        super.initListener()
        playerBinding.run {
            btnClose.setOnClickListener(ClickListener(this@BaseVideoPlayerActivity, 0))
            btnShare.setOnClickListener(ClickListener(this@BaseVideoPlayerActivity, 1))
            btnRemove.setOnClickListener(ClickListener(this@BaseVideoPlayerActivity, 2))
            btnChangeConfig.setOnClickListener(ClickListener(this@BaseVideoPlayerActivity, 3))
            layoutPlayer.setOnClickListener(ClickListener(this@BaseVideoPlayerActivity, 4))
            btnToggle.setOnClickListener(ClickListener(this@BaseVideoPlayerActivity, 5))
            seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this@BaseVideoPlayerActivity, 0))
        }
    }

    /**
     * The duration in ms becomes the seek bar maximum, so a 90_000 ms clip gives max 90000. The
     * value is truncated to Int.
     */
    final override fun onDurationChanged(duration: Long) {
        val durationMs = duration.toInt()
        playerBinding.tvEndTime.text = j_2.i(durationMs)
        playerBinding.seekBar.max = durationMs
    }

    /**
     * Position uses the same ms units as the maximum, so the thumb sits at position divided by
     * duration.
     */
    override fun onPositionChanged(position: Long) {
        val positionMs = position.toInt()
        playerBinding.tvStartTime.text = j_2.i(positionMs)
        playerBinding.seekBar.progress = positionMs
    }

    /**
     * Back presses are routed through executeWithAd with DelegateAction code 0, not closed
     * directly.
     */
    final override fun onActivityBackPressed() {
        executeWithAd(DelegateAction(this, 0))
    }

    /**
     * Portrait shows the enter-fullscreen icon and any other orientation shows the exit icon. An
     * exception while setting it is printed and does not propagate.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig.orientation
        try {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) playerBinding.ivChangeConfig.setImageResource(
                R.drawable.ic_fullscreen
            )
            else playerBinding.ivChangeConfig.setImageResource(R.drawable.ic_fullscreen_exit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Playback pauses before the superclass's onPause.
     */
    final override fun onPause() {
        mediaPreviewManager.pause()
        super.onPause()
    }

    final override fun onStart() {
        super.onStart()
        mediaPreviewManager.playerListener = this
    }

    /**
     * Clearing the listener stops callbacks to this activity's views while it is stopped; onStart
     * registers it again.
     */
    final override fun onStop() {
        mediaPreviewManager.playerListener = null
        super.onStop()
    }
    /**
     * The player is released before the superclass's release.
     */
    final override fun releaseActivity() {
        mediaPreviewManager.release()
        super.releaseActivity()
    }
    companion object{
        const val DEFAULT_STATE=0
    }
}
