// Stand-in for com.ninexgen.activity.MainActivity, the base activity another code base shipped
// with the Superpowered voice engine's JNI calls. The signal work is done by SuperpoweredEngine
// (stubs/, over Debian's ffmpeg); playback goes through android.media.MediaPlayer.
package com.ninexgen.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import kotlinx.coroutines.Job

// One engine in the process, as the native library keeps it: AdUtils.adReady marks it built for every
// effect screen, so a screen opened over another one works on it too.
private var engine: SuperpoweredEngine? = null

/**
 * Base activity for the effect screens that drives the single shared engine.
 * SuperpoweredVoiceChanger builds it for a file, ChangeState and animateVolume retune it, and
 * onPlayPause renders and plays. Subclasses learn the results through the open hooks. onProgress
 * and onPlayingChanged(true) always arrive through the main-looper handler.
 */
abstract class MainActivity<T : ViewBinding> : BaseActivity<T>() {

    /**
     * Set by subclasses; AudioEffectActivity keeps its readiness-waiting job here.
     */
    @JvmField
    var job: Job? = null

    private val progressHandler = Handler(Looper.getMainLooper())

    // Reports the position every 100 ms while playing, as the native engine's callbacks did.
    private val progressTick = object : Runnable {
        // The tick posts itself again only while the player reports playing. A pause, the end of
        // the preview or a null engine therefore ends the loop without removing it explicitly.
        override fun run() {
            val player = engine?.player() ?: return
            if (player.isPlaying) {
                onProgress(player.currentPosition.toLong())
                progressHandler.postDelayed(this, 100L)
            }
        }
    }

    fun SuperpoweredVoiceChanger(
        sampleRate: Int, bufferSize: Int, path: String, tempo: Float, pitch: Float, echo: Float,
        reverb: Float, mid: Float, treble: Float, volume: Float, echo2: Float, filter: Float,
        presetName: String
    ) {
        // Only one engine is held, so any earlier one, even one built by another screen, is
        // released before the new one replaces it.
        engine?.release()
        engine = SuperpoweredEngine(path, sampleRate).also {
            it.setParams(tempo, pitch, echo, reverb, mid, treble, volume, echo2, filter, presetName)
        }
    }

    fun ChangeState(
        tempo: Float, pitch: Float, echo: Float, reverb: Float, mid: Float, treble: Float,
        volume: Float, echo2: Float, filter: Float, presetName: String
    ) {
        // Without a built engine the parameters are dropped, not kept for later.
        val engine = engine ?: return
        engine.setParams(tempo, pitch, echo, reverb, mid, treble, volume, echo2, filter, presetName)
        // A running preview is rendered again with the new chain and resumes where it was.
        if (engine.player()?.isPlaying == true) onPlayPause(true)
    }

    fun onPlayPause(play: Boolean) {
        val engine = engine ?: return
        // Pausing happens at once and always reports not playing, even when nothing was playing.
        if (!play) {
            engine.player()?.takeIf { it.isPlaying }?.pause()
            onPlayingChanged(false)
            return
        }
        // ffmpeg renders off the main thread; the player starts once the preview file is ready.
        Thread {
            try {
                // engine is the local captured when onPlayPause was called, so replacing the
                // shared engine later does not change which engine this thread renders.
                val player = engine.preparePlayer()
                progressHandler.post {
                    player.start()
                    onPlayingChanged(true)
                    // Removing the tick first keeps a single tick loop, even when play is pressed
                    // twice or ChangeState restarts the preview.
                    progressHandler.removeCallbacks(progressTick)
                    progressHandler.post(progressTick)
                }
            } catch (e: Exception) {
                // A render failure is only logged. onPlayingChanged is not called, so the screen
                // keeps its previous state.
                Log.e("Superpowered", "preview failed", e)
            }
        }.start()
    }

    /**
     * position is in the player's milliseconds. The call is ignored when there is no engine or the
     * engine has no player.
     */
    fun onSeed(position: Int) {
        engine?.player()?.seekTo(position)
    }

    /**
     * Pulls the position and duration from the player and pushes them to getCurDurationImpl; does
     * nothing when there is no player.
     */
    fun updateSeed() {
        val player = engine?.player() ?: return
        getCurDurationImpl(player.currentPosition, player.duration)
    }

    /**
     * Only the target value is applied, and at once. For example, to = 1.4 becomes 1.0 and to =
     * -0.2 becomes 0.
     */
    fun animateVolume(from: Float, to: Float, presetName: String) {
        // The ramp ends at `to`; MediaPlayer takes 0..1, louder presets are rendered by ffmpeg.
        engine?.setVolume(to.coerceIn(0f, 1f))
        onVolumeChanged()
    }

    fun SaveRecord(sourcePath: String, exportPath: String) {
        val engine = engine ?: return
        // With no engine, nothing is written and no error is raised.
        engine.render(sourcePath, exportPath)
    }

    /**
     * The engine is shared, so a release from one screen also drops it for any other open screen.
     * The pending tick is removed first.
     */
    open fun release() {
        progressHandler.removeCallbacks(progressTick)
        engine?.release()
        engine = null
    }

    /**
     * Hooks with empty defaults; subclasses override the ones they display.
     */
    open fun onProgress(position: Long) {}

    open fun onPlayingChanged(isPlaying: Boolean) {}

    open fun onVolumeChanged() {}

    open fun getCurDurationImpl(current: Int, total: Int) {}
}
