package app.voice

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner as y_2
import app.core.AppComponent
import app.videoeffect.VideoEffectActivityInjector as PlayerEntryPoint
import app.media.ExoPlayerHolder
import app.ui.ExtrasHolder
import com.torvozo.videovoicechanger.valsavia.ui.effects.videos.VideoEffectActivity2

class VideoProgressObserver(activity: AppCompatActivity) :
    androidx.lifecycle.DefaultLifecycleObserver {
    var progressListener: ExoPlayerHolder? = null
    var videoInfo: EffectState? = null
    /**
     * Resolves the player entry point from the activity, which must be wired for PlayerEntryPoint.
     */
    val playerController = dagger.hilt.EntryPoints.get(
        activity,
        PlayerEntryPoint::class.java
    )
    val player =
        (playerController as AppComponent).createRateHelper()
    /**
     * Must be assigned before anything reads it; access before assignment throws.
     */
    lateinit var activity: VideoEffectActivity2

    // Maps the player position onto the scaled effect timeline
    fun updateProgress(progress: Long) {
        videoInfo?.run {
            // A zero lastPosition makes the ratio infinite or NaN, and the seek target is
            // meaningless.
            val ratio = progress.toFloat() / player.lastPosition
            // With progress 500, lastPosition 1000 and scale 4000, the effect player seeks to
            // 2000.
            val flippedProgress = ratio * (progressListener?.player?.duration ?: 0L)
            progressListener?.seekTo(flippedProgress.toLong())
        }
    }

    init {
        // Registering in init ties the observer to the activity's lifecycle for its whole life.
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: y_2) {
        val extrasHolder = ExtrasHolder(this)
        // A new listener is installed on every start and cleared on stop, so none stays attached
        // while stopped.
        player.playerListener = extrasHolder
    }

    override fun onStop(owner: y_2) {
        player.playerListener = null
    }

    override fun onPause(owner: y_2) {
        // Pauses both the main player and the effect player together.
        player.pause()
        progressListener?.pause()
    }

    override fun onResume(owner: y_2) {
    }

    // Playback controls of the screen: the muted video and the ambient sound move together.
    fun seek(position: Long) {
        player.seekTo(position)
        updateProgress(position)
    }

    fun play() {
        player.play()
        progressListener?.play()
    }

    fun pause() {
        player.pause()
        progressListener?.pause()
    }

    // Volume of the ambient sound; the video itself stays muted.
    fun setVolume(level: Float) {
        progressListener?.setVolume(level)
    }

    // The video keeps pace with the voice when the preset changes its tempo.
    fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
    }

    fun getCurrentPosition(): Long? = player.player?.currentPosition

    fun release() {
        player.release()
        progressListener?.release()
        progressListener = null
    }

    override fun onDestroy(owner: y_2) {}
    override fun onCreate(owner: y_2) {}

}
