/*
 * Runs a screen that trims a clip and removes its noise, previewing the edited temp media with a
 * waveform strip, a seek bar and a player. initConfig reads the temp path, stores its duration and
 * first cache entry in the view model, and caps the preview window at 60000 ms. initListener
 * connects buttons, the strip and the seek bar to small handler objects that each get this
 * activity and an integer kind. initObserver routes the view model's live data to callbacks, and
 * player position updates keep the seek bar, cursor and time labels in step.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise

import config.AppConstants

import app.binding.NoiseRemoveScreenBinding

import app.media.SeekBarChangeHandler
import app.media.ExoPlayerHolder
import app.media.CallbackDispatcher
import app.media.MediaPreviewListener

import app.bravevel.ui.UrlProgress
import app.bravevel.ui.RemoveNoiseViewModel
import app.bravevel.ui.AudioTouchListener
import app.bravevel.ui.RemoveNoiseCallback
import app.bravevel.ui.RemoveNoiseCallback1
import app.bravevel.ui.RemoveNoiseCallback2
import app.bravevel.ui.RemoveNoiseCallback3
import app.bravevel.ui.RemoveNoiseCallback4
import app.bravevel.ui.NoiseRemoveState
import app.bravevel.ui.RemoveNoiseItemView
import app.media.PlaybackCallback
import app.bravevel.ui.ActionCallback2
import app.bravevel.ui.AudioRemoveNoiseClickListener

import app.wrapper.TaggedHolder

import app.ui.ResultListener

import app.actions.FunctionObserver

import app.audio.AudioUtils

import android.os.Bundle

import androidx.activity.viewModels

import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job

import linc.com.amplituda.Amplituda

@AndroidEntryPoint
class AudioRemoveNoiseActivity :
    Hilt_AudioRemoveNoiseActivity<NoiseRemoveScreenBinding>(),
    MediaPreviewListener,
    PlaybackCallback,
    ResultListener {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    val viewModel: RemoveNoiseViewModel by viewModels()
    val cacheMap = HashMap<NoiseRemoveState, RemoveNoiseItemView>()
    private val touchListener = AudioTouchListener(this, 0)

    lateinit var path: String
    var exportJob: Job? = null
    var audioPlayer: ExoPlayerHolder? = null
    var isProcessing = false

    override fun bindingView(): NoiseRemoveScreenBinding =
        NoiseRemoveScreenBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Opening from the effect screen marks the audio as already chosen in the view model.
        if (intent.getBooleanExtra("is_from_effect_screen", false)) {
            viewModel.audioSelected = true
        }
        setStatusBarColor(R.color.textPrimary, isLight = true)

        // Sets the shared trim limit to 60000 ms, the same window used by the warning text's 60
        // and the seek bar cap below.
        AppConstants.MAX_TRIM_TIME_TWILIO_FREE = 60000f
        path = AppConstants.EDITED_MEDIA_DATA_TEMP
        binding.tvWarning.text = getString(R.string.msg_remove_noise_warning, 60)
        // Load the media duration and the first segment only once per view model
        if (viewModel.pathLive.value == null) {
            viewModel.duration = AudioUtils.getAudioDuration(path).toInt()
            viewModel.pathLive.value = path
        }
        // Slot 0 is seeded only when empty, so a retained view model keeps its entry and its
        // startTrim.
        if (viewModel.cache[0] == null) {
            viewModel.cache[0] = UrlProgress(path, viewModel.startTrim.toFloat())
        }
        binding.videoTrimmer.setVideo(path)
        // The waveform result is filtered down to Int values and sent with postValue, which can be
        // called from a background thread.
        AudioUtils.extractWaveform(path, Amplituda(this)) { r -> r.onSuccess { viewModel.waveLive.postValue((it as List<*>).filterIsInstance<Int>()) } }
        updateTimeLabels()
        // Configure SeekBar
        val duration = if (viewModel.duration <= 60000) viewModel.duration else 60000
        binding.seekBar.max = duration
        binding.tvSeekBarEndTime.text = AudioUtils.formatTime(duration.toLong())

        // Kiểm tra trạng thái ban đầu
        if (viewModel.errorLive.value == true) {
            AppHelpers.showToast(R.string.something_went_wrong, this)
            finish()
        }
    }

    override fun initListener() {
        super.initListener()
        binding.run {
            // Every button shares one listener type, told apart by kind: close 0, toggle 1, export
            // 2, info 3.
            btnExport.setOnClickListener(
                AudioRemoveNoiseClickListener(
                    this@AudioRemoveNoiseActivity, 2
                )
            )
            btnInfo.setOnClickListener(
                AudioRemoveNoiseClickListener(
                    this@AudioRemoveNoiseActivity, 3
                )
            )
            // One touch listener instance serves all four start and end step buttons.
            btnStartTimeDown.setOnTouchListener(touchListener)
            btnStartTimeUp.setOnTouchListener(touchListener)
            btnEndTimeDown.setOnTouchListener(touchListener)
            btnEndTimeUp.setOnTouchListener(touchListener)
            btnClose.setOnClickListener(AudioRemoveNoiseClickListener(this@AudioRemoveNoiseActivity, 0))
            btnToggle.setOnClickListener(AudioRemoveNoiseClickListener(this@AudioRemoveNoiseActivity, 1))
        }
        // The strip reports cursor seeks; TaggedHolder kind 3 moves the player there.
        TaggedHolder(this, 3).let { holder -> binding.videoTrimmer.onSeekListener = { holder.onSeek(it.toFloat()) } }
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeHandler(this, 3))
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.run {
            errorLive
                .observe(this@AudioRemoveNoiseActivity, FunctionObserver(6, RemoveNoiseCallback(this@AudioRemoveNoiseActivity)))
            waveLive
                .observe(this@AudioRemoveNoiseActivity, FunctionObserver(6, RemoveNoiseCallback1(this@AudioRemoveNoiseActivity)))
            progressLive
                .observe(this@AudioRemoveNoiseActivity, FunctionObserver(6) { ActionCallback2().invoke(it) })
            stateLive
                .observe(this@AudioRemoveNoiseActivity, FunctionObserver(6, RemoveNoiseCallback2(this@AudioRemoveNoiseActivity)))
            pathLive
                .observe(this@AudioRemoveNoiseActivity, FunctionObserver(6, RemoveNoiseCallback3(this@AudioRemoveNoiseActivity)))
            eventLive
                .observe(this@AudioRemoveNoiseActivity, FunctionObserver(6, RemoveNoiseCallback4(this@AudioRemoveNoiseActivity)))
            // true: the chosen level has no file yet, so it is made now.
            resultLive.observe(this@AudioRemoveNoiseActivity) { if (it == true) onFinished() }
        }
    }

    /**
     * The end label is the clip length up to 60000 ms, otherwise startTrim plus 60000; with
     * duration 90000 and startTrim 20000 it shows 80000.
     */
    fun updateTimeLabels() = with(binding) {
        tvStartTime.text = AudioUtils.formatDurationHms(viewModel.startTrim.toDouble())
        tvEndTime.text = AudioUtils.formatDurationHms(
            if (viewModel.duration <= 60000) viewModel.duration.toDouble()
            else (if (viewModel.duration > 60000) viewModel.startTrim + 60000 else viewModel.duration).toDouble()
        )
    }

    override fun onPositionChanged(timeMs: Long) = with(binding) {
        updateTimeLabels()

        // When idle, timeMs is absolute. With startTrim 10000 and timeMs 15000, the bar shows 5000
        // and the cursor sits at 15000. In the other mode, timeMs counts from startTrim and is
        // shifted for the cursor.
        if (viewModel.isIdle) {
            val position = timeMs.toFloat()
            val newPos = (position - viewModel.startTrim).toInt()
            seekBar.progress = newPos
            videoTrimmer.updateCursor(position)
            tvSeekBarStartTime.text = AudioUtils.formatTime(newPos.toLong())
        } else {
            seekBar.progress = timeMs.toInt()
            tvSeekBarStartTime.text = AudioUtils.formatTime(timeMs)
            videoTrimmer.updateCursor((timeMs + viewModel.startTrim).toFloat())
        }

        // Playback stops at the window end. With duration 90000, startTrim 20000 and idle,
        // reaching 80000 pauses and seeks back to 20000. In relative mode it seeks to 0, the
        // window start.
        val maxEnd = if (viewModel.duration > 60000) viewModel.startTrim + 60000 else viewModel.duration
        val absPos = if (viewModel.isIdle) timeMs else timeMs + viewModel.startTrim
        if (absPos >= maxEnd) {
            audioPlayer?.pause()
            audioPlayer?.seekTo(if (viewModel.isIdle) viewModel.startTrim.toLong() else 0L)
        }
    }

    override fun onPlaybackStateChanged(progress: Int) {}

    override fun onPlayingChanged(isPlaying: Boolean) {
        binding.btnToggle.isSelected = isPlaying
    }

    /**
     * Reached when resultLive emits true, and starts noise removal in the view model.
     */
    override fun onFinished() {
        val state = viewModel.stateLive.value
        viewModel.removeNoise()
    }

    override fun onDurationChanged(duration: Long) {

    }

    /**
     * The listener is cleared before pausing, so player callbacks stop reaching this screen while
     * it is paused. busy stays true until onResume.
     */
    override fun onPause() {
        viewModel.busy = true
        audioPlayer?.playerListener = null
        audioPlayer?.pause()
        super.onPause()
    }

    /**
     * Reattaches this screen as the player listener. With no player yet, both calls in onPause and
     * onResume do nothing.
     */
    override fun onResume() {
        super.onResume()
        audioPlayer?.playerListener = this
        viewModel.busy = false
    }

    fun navigateBack(activity: AudioRemoveNoiseActivity) {
        // The default here is false, as in initConfig, so a missing extra takes the base back
        // action rather than navigating to the effect screen.
        if (activity.intent.getBooleanExtra("is_from_effect_screen", false)) {
            // Hands the current temp path back to the effect screen, then finishes so this screen
            // is removed from the back stack.
            activity.startActivity(
                AudioEffectActivity.newIntent(activity, activity.path)
            )
            activity.finish()
        } else super.onActivityBackPressed()
    }

    /**
     * Back navigation runs only inside the executeWithAd block.
     */
    override fun onActivityBackPressed() = executeWithAd {
        navigateBack(this)
    }
}
