/*
 * Lets the user preview a video with a chosen noise-removal level and export the result. The video
 * plays in one MediaPlayer. When a level with a non-zero id is selected, the view model produces
 * processed audio, which plays in a second MediaPlayer while the video is muted. The item row, the
 * toggle button and the seek bar all drive both players through pausePlayback and resumePlayback,
 * and a coroutine started in onResume copies the video position to the seek bar. Export runs
 * through onFinished, and the exported path is returned with setResult, either from the
 * viewModel.encoder callback or, after recreation, from saved state.
 */
package com.torvozo.videovoicechanger.valsavia.ui.removenoise

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import app.audio.AudioUtils
import app.binding.ShimmerLayoutBinding
import app.binding.VideoRemoveNoiseBinding
import app.util.AppHelpers
import com.voicechanger.audioeffect.editor.funnyvoice.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min
import preview.ExtrasHolder
import app.bravevel.ui.ExportListener
import app.bravevel.ui.LoadingDialogFragment
import app.bravevel.ui.MediaConverterViewModel
import app.bravevel.ui.NoiseRemoveState
import app.bravevel.ui.RemoveNoiseItemView
import app.bravevel.ui.VideoSizeChangeListener
import app.bravevel.ui.VideoSurfaceCallback
import app.ui.ResultListener
import app.audio.AudioUtils as TimeUtils

@AndroidEntryPoint
class VideoRemoveNoiseActivity : Hilt_VideoRemoveNoiseActivity<VideoRemoveNoiseBinding>(), ResultListener, ExportListener {
    override val bannerAdBinding: ShimmerLayoutBinding
        get() = binding.layoutAd

    val viewModel: MediaConverterViewModel by viewModels()

    /**
     * Maps each item to its view so selectItem can clear every highlight and then set one; filled
     * once in initConfig.
     */
    private val itemViews = hashMapOf<NoiseRemoveState, RemoveNoiseItemView>()

    /**
     * Source path from the "audio_track" extra; it is reused by the completion listener,
     * processNoise and export.
     */
    private lateinit var path: String

    /**
     * The position-polling job; it is cancelled in onPause and again before each relaunch in
     * onResume, so at most one loop runs.
     */
    private var job: Job? = null

    /**
     * Carried through saved state; when true, onResume dismisses a "LoadingDialog" fragment that
     * the fragment manager restored.
     */
    private var shouldDismissLoadingDialog = false

    var videoPlayer: MediaPlayer? = null
    /**
     * Plays the processed audio; it is created on the first processNoise call and reused
     * afterwards through reset.
     */
    private var processedPlayer: MediaPlayer? = null

    /**
     * Registered on the surface holder in onResume and removed in onPause.
     */
    private val surfaceCallback = VideoSurfaceCallback(this)

    companion object {
        const val FLAG_NONE = 0

    }

    /**
     * Shows a loading dialog with automatic progress turned off, then asks the view model to
     * process the source; the first callback receives the processed audio path.
     */
    private fun processNoise(removeNoise: NoiseRemoveState) {

        LoadingDialogFragment().apply {
            arguments = androidx.core.os.bundleOf(
                Pair(
                    "extra_auto_update_progress",
                    false
                )
            )
        }.show(supportFragmentManager, "LoadingDialog")

        viewModel.processNoise(
            this,
            path,
            removeNoise,
            {
                if (processedPlayer == null) {
                    processedPlayer = MediaPlayer()
                }
                // reset returns a reused player to the idle state, which MediaPlayer requires
                // before setDataSource can be called again.
                processedPlayer?.reset()
                processedPlayer?.setDataSource(it)
                processedPlayer?.prepare()
                // Once the processed audio is ready it plays at once from the video's position,
                // alongside the muted video (the state is already the chosen level).
                processedPlayer?.seekTo(videoPlayer?.currentPosition ?: 0)
                resumePlayback()
            },
            {

            })
    }

    /**
     * On API 26 and above, SEEK_CLOSEST lands on the exact frame; older versions use the int
     * overload, whose precision is left to the player.
     */
    fun seekVideo(pos: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoPlayer?.seekTo(pos.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            videoPlayer?.seekTo(pos)
        }
    }

    /**
     * Always pauses first, so reselecting the current item returns with playback paused. Id 0
     * switches back to the original audio without processing and resumes from
     * viewModel.positionMs. Example: tapping id 2 while on 0 starts processNoise(2), and the
     * highlight moves at once, before processing finishes.
     */
    private fun selectItem(item: NoiseRemoveState) {

        pausePlayback()
        if (item.id == viewModel.state.id) {
            return
        }
        if (item.id == 0) {
            viewModel.state = item
            seekVideo(viewModel.positionMs)
            resumePlayback()
        } else {
            processNoise(item)
        }
        itemViews.forEach {
            it.value.setItemSelected(false)
        }
        itemViews[item]?.setItemSelected(true)
    }

    /**
     * Each player is paused only when it is playing, which avoids calling pause on a player in a
     * state that does not allow it.
     */
    fun pausePlayback() {

        if (videoPlayer?.isPlaying == true) {
            videoPlayer?.pause()
        }

        if (processedPlayer?.isPlaying == true) {
            processedPlayer?.pause()
        }
        binding.btnToggle.isSelected = false
    }

    /**
     * Id 0 plays the video's own audio at full volume and pauses the processed track. Any other id
     * mutes the video and runs both players together.
     */
    fun resumePlayback() {

        if (viewModel.state.id == 0) {
            processedPlayer?.pause()
            videoPlayer?.setVolume(1f, 1f)
            videoPlayer?.start()
        } else {
            videoPlayer?.setVolume(0f, 0f)
            videoPlayer?.start()
            processedPlayer?.start()
        }
        binding.btnToggle.isSelected = true
    }

    override fun bindingView(): VideoRemoveNoiseBinding {
        return VideoRemoveNoiseBinding.inflate(layoutInflater)
    }

    override fun isCancelable(): Boolean = false

    /**
     * A saved exported path means export had already finished, so the result is returned and the
     * activity finishes without building the player.
     */
    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // the activity was recreated after the export had finished: hand the result back
        savedInstanceState?.getString("key_save_exported")?.let {
            val data = Intent()
            data.putExtra("remove_noise_result_key", it)
            setResult(RESULT_OK, data)
            finish()
            shouldDismissLoadingDialog =
                savedInstanceState.getBoolean("should_dismiss_loading_dialog", false)
            return
        }

        setStatusBarColor(R.color.textPrimary, true)
        // Throws if the extra is missing; everything below depends on this path.
        path = intent.getStringExtra("audio_track")!!
        Log.d("log_debug", "initConfig: $path")
        // The 60 passed here matches the 60-second cap on the seek bar below.
        binding.tvWarning.text = getString(R.string.msg_remove_noise_warning, 60)

        // prepare is synchronous and blocks the main thread until the video is ready; playback
        // starts immediately.
        videoPlayer = MediaPlayer()
        videoPlayer?.apply {
            setDataSource(path)
            prepare()
            start()

            setOnVideoSizeChangedListener(VideoSizeChangeListener(this@VideoRemoveNoiseActivity))
            // On completion the player is reloaded from path and restarted at 0, and the processed
            // track restarts only when a level other than 0 is active.
            setOnCompletionListener {
                videoPlayer?.reset()
                videoPlayer?.setDataSource(path)
                videoPlayer?.prepare()
                videoPlayer?.start()

                seekVideo(0)
                if (viewModel.state.id != 0) {
                    processedPlayer?.start()
                }

                binding.btnToggle.isSelected = true
            }
        }
        val videoDurationMs = AudioUtils.getDurationMs(path)
        viewModel.durationMs = videoDurationMs.toInt()
        binding.seekbarVideo.setVideo(path)

        // the seek bar covers at most the first 60 seconds
        val duration = min(60 * 1000.0, videoDurationMs)
        binding.tvSeekBarEndTime.text = TimeUtils.formatTime(duration.toInt())
        binding.btnToggle.isSelected = true
        // Example: a 90 s video gives a maximum of 60000, while a 45 s video gives 45000.
        binding.seekBar.max = duration.toInt()

        // The index keeps the views in repository order, and each view starts highlighted if it
        // matches the current state.
        val removeItems = viewModel.mediaConverterRepository.getItems()
        removeItems.forEachIndexed { index, item ->
            val itemView = RemoveNoiseItemView(this).also {
                it.set(item)
                it.setOnClickListener {
                    selectItem(item)
                }
                it.setItemSelected(item.id == viewModel.state.id)
            }

            itemViews[item] = itemView
            binding.layoutRemoveItem.addView(
                itemView,
                index,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }

        // restore the selected item after the activity was recreated
        val savedSelectedId = savedInstanceState?.getInt("key_save_remove_item")
        // Reapplies the saved level, which reprocesses the audio for a non-zero id. If the
        // retained view model already holds that id, selectItem only pauses and returns.
        if (savedSelectedId != null) {
            removeItems
                .find { it.id == savedSelectedId }?.let { selectItem(it) }
        }

        // With no saved state this falls back to false.
        shouldDismissLoadingDialog =
            savedInstanceState?.getBoolean("should_dismiss_loading_dialog") ?: false
    }

    override fun initListener() {
        super.initListener()

        // Export waits for executeWithAd to call back before onFinished starts the work.
        binding.btnExport.setOnClickListener {
            // export
            executeWithAd {
                onFinished()
            }
        }
        binding.btnInfo.setOnClickListener {
            // info
            binding.tvWarning.visibility =
                if (binding.tvWarning.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.btnClose.setOnClickListener { onBackPressed() }
        // Only the video player is checked, because it runs in both modes.
        binding.btnToggle.setOnClickListener {
            // toggle
            if (videoPlayer?.isPlaying == true) {
                pausePlayback()
            } else {
                resumePlayback()
            }
        }
        binding.seekbarVideo.progressListener = ExtrasHolder(this)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Ignores programmatic updates from the polling job; otherwise every 100 ms tick
                // would seek the video.
                if (!fromUser) {
                    return
                }

                seekVideo(progress)
                // Stored so that switching back to id 0 in selectItem resumes from here.
                viewModel.positionMs = progress
                if (viewModel.state.id != 0) {
                    // The processed track is held paused at the new position until the touch ends.
                    processedPlayer?.pause()
                    processedPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (videoPlayer?.isPlaying == true) {
                    pausePlayback()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                // onStartTrackingTouch has already paused a playing video, so releasing the bar
                // normally resumes playback, even if it was paused before the drag.
                if (videoPlayer?.isPlaying == true || processedPlayer?.isPlaying == true) {
                    return
                }

                resumePlayback()

            }

        }
        )
    }

    /**
     * Back navigation also waits for executeWithAd before finishing.
     */
    override fun onActivityBackPressed() {
        executeWithAd {
            finish()
        }
    }

    override fun onPause() {

        // Removing the callback and cancelling the job stops surface and seek-bar updates before
        // the players are paused.
        binding.surfaceView.holder.removeCallback(surfaceCallback)
        job?.cancel()

        pausePlayback()

        super.onPause()
    }

    override fun onResume() {

        super.onResume()

        if (shouldDismissLoadingDialog) {
            (supportFragmentManager.findFragmentByTag("LoadingDialog") as? LoadingDialogFragment)?.dismiss()
        }

        binding.surfaceView.holder.addCallback(surfaceCallback)
        job?.cancel()
        // keeps the seek bar and the elapsed time in step with the video
        job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                withContext(Dispatchers.Main) {
                    val position = videoPlayer?.currentPosition ?: 0
                    binding.seekBar.progress = position
                    binding.tvSeekBarStartTime.text = TimeUtils.formatTime(position)
                }
                delay(100)
            }
        }

        // Reassigned on every resume, so the callback always refers to the current activity
        // instance.
        viewModel.encoder = { exportedPath ->
            val data = Intent()
            data.putExtra("remove_noise_result_key", exportedPath)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // On restore, this id is looked up among the repository items and passed to selectItem.
        outState.putInt("key_save_remove_item", viewModel.state.id)
        outState.putBoolean("key_save_waiting_dismiss_dialog", false)
        // When currentPath is null, getString returns null and initConfig takes the normal path.
        outState.putString("key_save_exported", viewModel.currentPath)
        outState.putBoolean("should_dismiss_loading_dialog", shouldDismissLoadingDialog)
    }

    /**
     * Both players are released here because they hold native media resources.
     */
    override fun releaseActivity() {
        super.releaseActivity()

        videoPlayer?.release()
        processedPlayer?.release()
    }

    override fun onCancel() {
    }

    /**
     * Shows the loading dialog with automatic progress turned on, then starts the export from the
     * source path.
     */
    override fun onFinished() {
        LoadingDialogFragment().apply {
            arguments = androidx.core.os.bundleOf(
                Pair(
                    "extra_auto_update_progress",
                    true
                )
            )
        }.show(supportFragmentManager, "LoadingDialog")

        viewModel.onFinished(path)
    }
}
