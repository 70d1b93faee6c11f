/*
 * Runs the video voice-changer screen. It reads a video path from the launching intent, checks the
 * video's duration, and has the view model extract the video's sound into a new audio file. It
 * then previews that audio with effects beside the video. Playback goes through the injected
 * VideoProgressObserver, whose position reports in onProgress move the seek bar and jump back to
 * the start past the duration. View-model LiveData for effect-list state, tab, selected effect and
 * render result feed the observers set in initObserver, which pass most work to
 * EffectActivityCallback with a numeric selector. An export renders the effected audio off the
 * main thread, stores its path in AppConstants.audioPath, and shows the result at once or on the
 * next onResume.
 */
package com.torvozo.videovoicechanger.valsavia.ui.effects.videos

import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import app.util.AppHelpers
import com.facebook.appevents.j_2
import com.voicechanger.audioeffect.editor.funnyvoice.R
import config.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ShimmerLayoutBinding
import app.binding.VideoEffectBinding
import app.voice.EffectState
import app.voice.EffectTab
import videoeffect.EffectActivityAction
import videoeffect.EffectActivityCallback
import videoeffect.applyEffectCoroutine
import app.voice.VideoEffectViewModel
import app.voice.VideoProgressObserver
import app.voice.VoiceEffectViewModel
import app.util.gone
import app.util.invisible
import app.util.setDebouncedClickListener
import app.util.visible
import evnorio.EffectFragment
import evnorio.VideoEffectFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import app.effects2.exportEffectCoroutine
import app.model2.ProgressItem
import app.media2.BuildVersion
import model.EmptyState
import model.IdleState
import app.model2.PathItem
import playback.PlaybackState
import audio.preset.PresetSettings
import app.audio.StorageManager
import app.ui.base.LiveDataHolder

@AndroidEntryPoint
class VideoEffectActivity2 : Hilt_VideoEffectActivity2<VideoEffectBinding>() {

    companion object {
        const val initialValue: Int = 0
    }

    /**
     * Shared player for the video preview; initListener sets its activity to this screen, and the
     * overrides below use it to play, pause, seek, and set speed and volume.
     */
    @Inject
    lateinit var previewMediaMediaManager: VideoProgressObserver

    // The injector and the effect callbacks reach the same observer under this name.
    var previewMediaManager: VideoProgressObserver
        get() = previewMediaMediaManager
        set(value) {
            previewMediaMediaManager = value
        }

    @Inject
    lateinit var storageManager: StorageManager

    var counter: Int = 0

    /**
     * Set when an export ends while no completion listener is attached (between onPause and
     * onResume); onResume clears it and shows the result once.
     */
    private var resultPending = false

    val videoViewModel: VideoEffectViewModel by viewModels()

    /**
     * videoViewModel.converting holds the full-screen state here. When true, the centre guideline
     * moves to 1f and the header and tabs are hidden; when false, the guideline goes back to 0.32f
     * and both are shown. imgFullScreen is activated only while the flag is true, and
     * onActivityBackPressed calls this to leave full screen.
     */
    fun toggleFullScreen() {
        videoViewModel.converting = !videoViewModel.converting

        if (videoViewModel.converting) {
            binding.lineCenter.setGuidelinePercent(1f)
            binding.layoutHeader.gone()
            binding.tabLayout.gone()
        } else {
            binding.lineCenter.setGuidelinePercent(0.32f)
            binding.layoutHeader.visible()
            binding.tabLayout.visible()
        }

        binding.imgFullScreen.isActivated = videoViewModel.converting
    }

    /**
     * These overrides give the base screen its view model, banner, fragment containers and effect
     * image, and a new VideoEffectFragment on each getEffectFragment call.
     */
    override fun getEffectViewModel(): VoiceEffectViewModel = videoViewModel

    override val bannerAdBinding: ShimmerLayoutBinding get() = binding.layoutBanner

    override fun getAmbientContainerId(): Int = binding.fragmentAmbientSound.id

    override fun getEffectContainerId(): Int = binding.fragmentEffect.id

    override fun getEffectImageView(): AppCompatImageView = binding.imgEffect

    override fun getEffectFragment(): EffectFragment = VideoEffectFragment()

    override fun onPlaybackStopped() {
        previewMediaMediaManager.pause()
    }

    override fun onShowSettings() {
        binding.layoutProgress.visible()
        stopPlayback()
    }

    /**
     * Rewinds the preview to AppConstants.offset, which initConfig sets to 0.
     */
    override fun onShowExport() {
        previewMediaMediaManager.seek(AppConstants.offset.toLong())
    }

    override fun onShowEffects() {
        binding.layoutError.root.visible()
    }

    /**
     * Resumes from the player's current position, or 0 when it reports none; onSeed gets that
     * position before playback starts.
     */
    override fun onShowAmbientSound() {
        val position = previewMediaMediaManager.getCurrentPosition() ?: 0L
        onSeed(position.toInt())
        onVoiceChangerStarted()
    }

    /**
     * Of the preset, only tempo reaches the video player, as its playback speed.
     */
    override fun onEffectApplied(settings: PresetSettings) {
        previewMediaMediaManager.setPlaybackSpeed(settings.tempo)
    }

    /**
     * Returns at once while already playing or while PlaybackState.isReady is false. A failed
     * audio-focus request is only printed, so playback still starts. The thumbnail is hidden, the
     * engine gets the current effect, and the volume fades in before the video plays. playing is
     * set last, so a repeat call returns early.
     */
    override fun onVoiceChangerStarted() {
        if (playing || !PlaybackState.isReady) {
            return
        }

        try {
            requestAudioFocus()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        binding.ivPreview.gone()
        binding.layoutProgress.invisible()
        updateEffectState()
        fadeInVolume()
        onPlayPause(true)
        previewMediaMediaManager.play()
        playing = true
    }

    override fun bindingView(): VideoEffectBinding {
        return VideoEffectBinding.inflate(layoutInflater)
    }

    /**
     * Once job is set, later calls return early. The effect runs only when the effect-list state
     * already holds a PathItem; any other state shows the error layout.
     */
    override fun initViews() {
        if (job != null) {
            return
        }

        when (val model = videoViewModel.effectListLiveData.value) {
            is PathItem -> {
                binding.layoutLoading.root.visible()
                // The coroutine gets a scope of its own on the IO dispatcher, not the activity's
                // lifecycle scope, so only cancelProcessing stops it, through job.
                job = CoroutineScope(Dispatchers.IO).launch {
                    applyEffect(model.path)
                }
            }

            else -> {
                binding.layoutError.root.visible()
            }
        }
    }

    /**
     * The effect volume is scaled from percent to 0–1, e.g. 80 becomes 0.8f. With no videoInfo,
     * only the engine state is refreshed.
     */
    override fun onVolumeChanged() {
        previewMediaMediaManager.videoInfo?.also {
            previewMediaMediaManager.setVolume(it.effectVolume / 100f)
        }
        updateEffectState()
    }

    /**
     * A position past AppConstants.duration seeks back to the offset, so the preview loops: 12000
     * against a duration of 10000 seeks to 0. Otherwise the position minus the offset goes to the
     * seek bar and start-time text.
     */
    override fun onProgress(position: Long) {
        if (position > AppConstants.duration) {
            previewMediaMediaManager.seek(AppConstants.offset.toLong())
        } else {
            updateSeed()
            val pos = (position.toInt() - AppConstants.offset).toInt()
            // Leave the seek bar alone while the user is dragging it
            if (!ready) {
                binding.seekBar.progress = pos
                binding.tvStartTime.text = j_2.j(pos)
            }
        }
    }

    /**
     * A missing extra_video_path throws at the !! below. A duration of 0 shows an error toast and
     * closes the screen before any view or storage setup.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        val videoPath = intent.getStringExtra("extra_video_path")
        AppConstants.videoPath = videoPath!!
        AppConstants.offset = 0f
        AppConstants.duration = BuildVersion.getDurationMs(AppConstants.videoPath).toFloat()

        if (AppConstants.duration == 0f) {
            AppHelpers.showToast(R.string.msg_error, this)
            finish()
            return
        }

        Glide.with(this)
            .load(AppConstants.videoPath)
            .into(binding.ivPreview)


        // The seek bar range and end-time text both come from AppConstants.getVideoDuration().
        binding.seekBar.max = AppConstants.getVideoDuration().toInt()
        binding.tvEndTime.text =
            j_2.j(AppConstants.getVideoDuration().toInt())

        val path = AppConstants.videoPath
        // duplicateCount is reset before nextAudioPath is asked for a name, and the parent folder
        // is created so the conversion can write there.
        storageManager.duplicateCount = 0
        // The video's sound is saved as an audio of the app's folder (the next free name there).
        val tempPath =
            java.io.File(storageManager.nextAudioPath(path)).also { it.parentFile?.mkdirs() }.absolutePath

        // The state stays IdleState until the view model posts another; back treats IdleState as
        // busy.
        videoViewModel.effectListLiveData.value = IdleState

        // After recreation, the audio extracted earlier comes from the bundle that
        // onSaveInstanceState filled from currentPath, and no new conversion runs.
        val extractedPath = savedInstanceState?.getString("extra_extract_audio_from_video")
        videoViewModel.currentPath = extractedPath

        if (extractedPath == null) {
            // Home's audio list reads its folder again when next shown.
            LiveDataHolder.isRefreshAudios = true
            videoViewModel.convertVideoToMp3(
                videoPath = AppConstants.videoPath,
                audioOut = tempPath
            )
        } else {
            videoViewModel.saveEffectPath(extractedPath)
        }
    }

    /**
     * The loading overlay's cancel button goes through the back handling, which shows the
     * confirmation; retry on the error layout only closes the screen. Export clicks are debounced.
     */
    override fun initListener() {
        super.initListener()
        previewMediaMediaManager.activity = this
        binding.btnChangeVoiceTab.setOnClickListener { selectVoiceTab() }
        binding.btnAmbientSound.setOnClickListener { selectAmbientTab() }
        binding.layoutLoading.btnYes.setOnClickListener { cancelProcessing() }
        binding.layoutLoading.btnNo.setOnClickListener { hideCancelConfirm() }
        binding.layoutLoading.btnCancel.setOnClickListener { onActivityBackPressed() }
        binding.btnBack.setOnClickListener { onActivityBackPressed() }
        binding.layoutError.btnRetry.setOnClickListener { finish() }
        binding.btnToggle.setOnClickListener { togglePlayPause() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // User drags seek the player directly, and the start-time text follows the
                    // thumb.
                    previewMediaMediaManager.seek(progress.toLong())
                    binding.tvStartTime.text = j_2.j(progress)
                }
            }

            // ready stays true for the whole drag, so onProgress leaves the bar alone; the player
            // is paused while dragging.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                ready = true
                previewMediaMediaManager.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                ready = false
            }
        })
        binding.btnFullScreen.setOnClickListener { toggleFullScreen() }
        binding.btnExport.setDebouncedClickListener {
            exportVideo()
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        binding.btnToggle.isActivated = isPlaying
    }

    /**
     * Each observer is bound to this activity's lifecycle, so updates arrive only while it is at
     * least started.
     */
    override fun initObserver() {
        super.initObserver()
        videoViewModel.selectedEffectLiveData.observe(
            this@VideoEffectActivity2,
            ::updateEffectView
        )
        videoViewModel.tabEffectLiveData.observe(
            this@VideoEffectActivity2,
            ::updateEffectsTab
        )
        videoViewModel.effectsLiveData.observe(
            this@VideoEffectActivity2,
            ::showEffects
        )

        videoViewModel.effectListLiveData.observe(
            this@VideoEffectActivity2,
            ::onEffectLoaded
        )

        videoViewModel.resultLiveData.observe(
            this@VideoEffectActivity2,
            ::onEffectResult
        )
    }

    /**
     * With the listener removed, an export that ends while paused sets resultPending instead of
     * showing the result; onResume puts the listener back and delivers it.
     */
    override fun onPause() {
        videoViewModel.onCompleteListener = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoViewModel.onCompleteListener = { showResult() }
        if (resultPending) {
            resultPending = false
            showResult()
        }
    }

    override fun onAmbientSoundSelected(effect: EffectState) {
        super.onAmbientSoundSelected(effect)
        val icon = effect.icon
        // Icons below 0 leave the ambient image as it is.
        if (icon > -1) {
            binding.imgAmbient.setImageResource(icon)
        }
    }

    /**
     * The preview player is released before the base screen's own release.
     */
    override fun releaseActivity() {
        previewMediaMediaManager.release()
        super.releaseActivity()
    }

    /**
     * extra_path holds a path only while the state is a PathItem, and null otherwise; initConfig
     * reads back only extra_extract_audio_from_video.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            "extra_path",
            (videoViewModel.effectListLiveData.value as? PathItem)?.path
        )
        outState.putString(
            "extra_extract_audio_from_video",
            videoViewModel.currentPath
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * IdleState, a ProgressItem or a live job counts as busy, and the loading overlay switches to
     * its confirmation view. Otherwise full screen is left first. Only from the normal layout does
     * back close the screen, through executeWithAd.
     */
    override fun onActivityBackPressed() {
        val liveData = videoViewModel.effectListLiveData
        // Ask for confirmation instead of leaving while work is still running
        if (liveData.value == IdleState || liveData.value is ProgressItem || job != null) {
            binding.layoutLoading.root.visible()
            binding.layoutLoading.layoutContent.gone()
            binding.layoutLoading.layoutConfirm.visible()
        } else if (videoViewModel.converting) {
            toggleFullScreen()
        } else {
            executeWithAd(::finish)
        }
    }

    override fun getCurDurationImpl(current: Int, total: Int) {}

    fun selectVoiceTab() {
        videoViewModel.tabEffectLiveData.value = EffectTab.TAB_EFFECT
    }

    fun selectAmbientTab() {
        videoViewModel.tabEffectLiveData.value = EffectTab.TAB_AMBIENT_SOUND
    }

    // "Yes" on the cancel confirmation: the running work is dropped and the screen closes.
    fun cancelProcessing() {
        // Clearing job and setting EmptyState before finishing leaves no busy state behind.
        job?.cancel()
        job = null
        videoViewModel.effectListLiveData.value = EmptyState
        finish()
    }

    // "No" on the cancel confirmation: back to the progress view.
    fun hideCancelConfirm() {
        binding.layoutLoading.layoutConfirm.gone()
        binding.layoutLoading.layoutContent.visible()
    }

    fun togglePlayPause() {
        // Starting can still do nothing if PlaybackState is not ready.
        if (playing) stopPlayback() else onVoiceChangerStarted()
    }

    fun exportVideo() = tryExport()

    suspend fun applyEffect(path: String) = applyEffectCoroutine(this, path)

    /**
     * Passes the selected effect to EffectActivityCallback with selector 1; the tab uses 2, and
     * the load and result handlers use 3 to 5.
     */
    fun updateEffectView(effect: Any?) = EffectActivityCallback(this, 1).invoke(effect)

    fun updateEffectsTab(tab: Any?) = EffectActivityCallback(this, 2).invoke(tab)

    // The effect list itself is shown by the effect fragment; the screen only refreshes the engine.
    fun showEffects(effects: Any?) = updateEffectState()

    fun onEffectLoaded(item: Any?) {
        // A progress item first passes its progress value with selector 3; every item, progress or
        // not, then goes through selector 4.
        if (item is ProgressItem) EffectActivityCallback(this, 3).invoke(item.progress)
        EffectActivityCallback(this, 4).invoke(item)
    }

    // An export render ended: the progress view goes, a failed render is told to the user.
    fun onEffectResult(done: Boolean?) {
        EffectActivityCallback(this, 5).invoke(false)
        // Only false brings the toast; null and true do not.
        if (done == false) AppHelpers.showToast(R.string.msg_error, this)
    }

    fun showResult() = EffectActivityAction(this, 2).invoke()

    // The export quality was chosen: render the effected audio, then open the video export.
    override fun onFinished() {
        // Without an extracted audio path, nothing renders. Selector 5 gets true here and false in
        // onEffectResult, around the render.
        val input = videoViewModel.currentPath ?: return
        EffectActivityCallback(this, 5).invoke(true)
        // updateEffectState hands the engine a preset only while the preview plays; the render
        // takes the one picked last, played or not.
        val effect = getEffectViewModel().currentEffect
        ChangeState(effect.tempo, effect.pitch, effect.echo, effect.reverb, effect.mid, effect.trebleGate,
            getEffectViewModel().volume, effect.echo2, effect.filter, effect.presetName)
        // lifecycleScope cancels the render if the activity is destroyed first. A null output
        // posts false, which onEffectResult turns into an error toast.
        lifecycleScope.launch {
            // The engine renders through ffmpeg, which blocks, so it runs off the main thread.
            val out = withContext(Dispatchers.IO) { exportEffectCoroutine(this@VideoEffectActivity2, input) }
            // The export screen muxes the effected audio (AppConstants.audioPath) into the video.
            if (out != null) AppConstants.audioPath = out
            videoViewModel.resultLiveData.value = out != null
            // With a listener attached, the result shows now; otherwise resultPending defers it to
            // onResume.
            if (out != null) videoViewModel.onCompleteListener?.invoke() ?: run { resultPending = true }
        }
    }
}
