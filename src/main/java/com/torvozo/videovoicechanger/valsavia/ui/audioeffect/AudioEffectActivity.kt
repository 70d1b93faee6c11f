/*
 * Wires the audio-effect screen. The binding supplies views and fragment containers to the base
 * effect activity, and clicks and LiveData changes go to AudioEffectCallbacks, each action with
 * its own kind number. Playback positions flow from the engine's onProgress into
 * viewModel.resultLiveData and back out through the kind-0 observer. onAudioPathSet loads a file
 * in a coroutine, configurePlayer builds the engine for a path, and onVoiceChangerStarted refuses
 * to play while input is empty. Export first renders on the IO dispatcher, then stores the output
 * path in AppConstants and navigates.
 */
package com.torvozo.videovoicechanger.valsavia.ui.audioeffect

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import app.audio.StorageManager
import app.audio.export.AudioEffectCallbacks
import app.audio.export.AudioEffectNavigation
import app.audio.export.AudioEffectViewModel
import app.audio.export.loadAudioCoroutine
import app.audio.export.waitForReadyCoroutine
import app.effects2.exportEffectCoroutine
import app.media.ExoPlayerHolder
import app.media.SeekBarChangeHandler
import app.voice.CopyAssetLauncher
import app.voice.EffectTab
import app.voice.Effects
import app.voice.VoiceEffectViewModel
import binding.ActivityAudioEffectBinding
import dagger.hilt.android.AndroidEntryPoint
import evnorio.AudioEffectsFragment
import evnorio.EffectFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Voice changer screen for an audio file (extra `extra_audio_path`): the voice engine previews
 * the chosen preset, an ambient sound may play along, export renders the effected file.
 */
@AndroidEntryPoint
class AudioEffectActivity : Hilt_AudioEffectActivity<ActivityAudioEffectBinding>() {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var storageManager: StorageManager

    /**
     * Created lazily on first access through the factory that Hilt_AudioEffectActivity overrides.
     */
    val viewModel: AudioEffectViewModel by viewModels()

    // While true the seek bar keeps its place instead of following playback.
    var defaultMode = false

    // Player of the selected ambient sound, if any.
    var audioController: ExoPlayerHolder? = null

    // Whether the ambient sound starts together with the voice.
    var audioList = false

    /**
     * The audio being edited. While it is empty, playback does not start; it is also the source
     * that export renders from.
     */
    var input: String = ""

    // The loading job of the input; cleared once the player is configured.
    var permissionLauncher: Job? = null

    /**
     * onProgress skips its updates while this is true, so progress ticks do not overwrite the seek
     * bar the user is dragging.
     */
    var isSeeking = false
    @set:JvmName("storeProgress") // Activity.setProgress(int) holds the JVM name
    var progress = 0
    var playbackState = 0
    val seekHandler = Handler(Looper.getMainLooper())

    override fun bindingView(): ActivityAudioEffectBinding = ActivityAudioEffectBinding.inflate(layoutInflater)

    override fun getEffectViewModel(): VoiceEffectViewModel = viewModel

    override fun getEffectImageView(): AppCompatImageView = binding.imgEffect

    override fun getAmbientContainerId(): Int = binding.layoutAmbientSound.id

    override fun getEffectContainerId(): Int = binding.layoutEffect.id

    override fun getEffectFragment(): EffectFragment = AudioEffectsFragment()

    override fun initViews() {}

    override fun initConfig(savedInstanceState: android.os.Bundle?) {
        // A new screen starts without ambient sound, as its list shows.
        if (savedInstanceState == null) config.AppConstants.selectedEffect = Effects.DEFAULT
        // The selection is reset before super.initConfig, so the base setup already sees DEFAULT.
        super.initConfig(savedInstanceState)
        job = lifecycleScope.launch { waitForReadyCoroutine() }
    }

    override fun initListener() {
        super.initListener()
        // A new AudioEffectCallbacks object is made for every click; kind 1 handles play and kind
        // 2 handles noise removal.
        binding.btnPlay.setOnClickListener { AudioEffectCallbacks(this, 1).invoke(it) }
        binding.btnRemoveNoise.setOnClickListener { AudioEffectCallbacks(this, 2).invoke(it) }
        binding.btnExport.setOnClickListener { tryExport() }
        binding.tabEffect.setOnClickListener { onShowEffects() }
        binding.tabAmbientSound.setOnClickListener { onShowAmbientSound() }
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 1))
    }

    override fun initObserver() {
        super.initObserver()
        // Engine positions posted by onProgress reach the screen through kind 0.
        viewModel.resultLiveData.observe(this) { AudioEffectCallbacks(this, 0).invoke(it) }
        viewModel.tabEffectLiveData.observe(this) { AudioEffectCallbacks(this, 4).invoke(it) }
        viewModel.selectedEffectLiveData.observe(this) { AudioEffectCallbacks(this, 3).invoke(it) }
    }

    fun onAudioPathSet(path: String) {
        // The new job replaces the stored reference without cancelling a job that is still running
        // from an earlier call.
        permissionLauncher = lifecycleScope.launch { loadAudioCoroutine(path) }
    }

    // The engine decodes through ffmpeg, so any readable file is used as it is.
    fun resolveAudioPath(inputPath: String): String = File(inputPath).absolutePath

    fun configurePlayer(path: String) {
        startVoiceChanger(path)
    }

    /**
     * The loading overlay goes through kind 5, with true to show it and false to hide it.
     */
    fun showLoading() = AudioEffectCallbacks(this, 5).invoke(true)

    fun hideLoading() = AudioEffectCallbacks(this, 5).invoke(false)

    // Play/pause button.
    fun bindViews() {
        // playing comes from the base class. The single button stops playback when it is set and
        // starts playback otherwise.
        if (playing) stopPlayback() else onVoiceChangerStarted()
    }

    fun refreshEffectUi() = updateEffectState()

    override fun onVoiceChangerStarted() {
        // playing becomes true as soon as the render is queued, before the player actually starts.
        // A second tap during rendering therefore goes to stopPlayback.
        if (playing || input.isEmpty()) return
        requestAudioFocus()
        updateEffectState()
        fadeInVolume()
        onPlayPause(true)
        // The ambient player starts at once while the voice preview is still rendering on its
        // thread, so the ambient sound can lead the voice by the render time.
        audioController?.play()
        playing = true
    }

    override fun onPlaybackStopped() {
        // Only the ambient player is paused here.
        audioController?.pause()
    }

    override fun onProgress(position: Long) {
        // e.g. position 1500 ms becomes 1500.0 in resultLiveData.
        if (!isSeeking) viewModel.resultLiveData.value = position.toDouble()
    }

    /**
     * Opening the settings stops playback first.
     */
    override fun onShowSettings() = stopPlayback()

    override fun onShowExport() = tryExport()

    override fun onShowEffects() {
        viewModel.tabEffectLiveData.value = EffectTab.TAB_EFFECT
    }

    override fun onShowAmbientSound() {
        viewModel.tabEffectLiveData.value = EffectTab.TAB_AMBIENT_SOUND
    }

    // The export quality was chosen: render the effected audio, then open the export screen.
    override fun onFinished() {
        // lifecycleScope cancels this job when the activity is destroyed; hideLoading and
        // navigation then do not run.
        lifecycleScope.launch {
            showLoading()
            // ffmpeg blocks while it renders, so it runs off the main thread.
            val out = withContext(Dispatchers.IO) {
                // The chosen ambient track goes to the cache path the export mixes it from.
                if (config.AppConstants.selectedEffect.isEdited && !CopyAssetLauncher(viewModel).run()) null
                else exportEffectCoroutine(this@AudioEffectActivity, input)
            }
            hideLoading()
            // When out is null, loading is hidden and the screen stays as it is, with no message.
            if (out != null) {
                // The export screen encodes the effected file (ExportHolder.sourcePath).
                config.AppConstants.EDITED_MEDIA_DATA_TEMP = out
                AudioEffectNavigation(this@AudioEffectActivity, 1).invoke()
            }
        }
    }

    override fun releaseActivity() {
        // The ambient player is released before the base class runs its own release steps.
        audioController?.release()
        super.releaseActivity()
    }

    companion object {
        /**
         * A null path is stored as a null extra.
         */
        @JvmStatic
        fun newIntent(context: Context, path: String?): Intent =
            Intent(context, AudioEffectActivity::class.java).putExtra("extra_audio_path", path)
    }
}
