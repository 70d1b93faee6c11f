/*
 * Lets the user choose a start and end time on a video, previews the video while looping inside
 * that range, and then opens the video effect screen. With the full range it passes the original
 * file, and with a narrower range it passes a newly cut file. initConfig reads the path and sets
 * the range to the whole clip. The trimmer callbacks and the observers keep the view model's
 * startTime and endTime in step with the button label. Permission results are stored in
 * viewModel.status, and onResume reads that status to call requestPermissionAndCut again until
 * both permissions are granted or the status is cleared.
 */
package com.torvozo.videovoicechanger.valsavia.ui.cutvideo

import app.media.ExoPlayerHolder
import app.binding.ActivityCutVideoBinding
import app.binding.AudioPlayerItemBinding
import app.binding.ShimmerLayoutBinding
import app.bravevel.ui.AudioTouchListener
import app.cutvideo.ui.GarsaTecProgressListener
import app.cutvideo.ui.GarsaTecState
import app.cutvideo.ui.GarsaTecTimeListener
import app.cutvideo.ui.CutVideoClickListener
import app.audio.AudioUtils
import app.audio.PermissionManager
import app.home.GarsaTecDialogListener
import app.home.GarsaTecStatus
import app.home.DarkPermissionDialog
import app.home.NotifyPermissionDialog
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.voicechanger.audioeffect.editor.funnyvoice.R
import app.util.gone
import app.util.visible
import app.export.ExportListener
import app.voice.garsaTec
import app.util.AppHelpers
import navigation.VideoEffectNavigator
import java.io.File
import callback.ArgsVideoCallback
import config.AppConstants
import java.net.URLConnection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CutVideoActivity : Hilt_CutVideoActivity<ActivityCutVideoBinding>(), GarsaTecDialogListener,
    GarsaTecTimeListener,
    GarsaTecProgressListener {
    override val playerBinding: AudioPlayerItemBinding
        get() = binding.layoutPreviewVideo

    override val videoPath: String
        get() = video

    /**
     * Assigned in initConfig; any access before that throws UninitializedPropertyAccessException,
     * which includes reads through videoPath.
     */
    private lateinit var video: String
    /**
     * Each permission callback cancels the previous job before launching a new one, so only the
     * latest permission result writes viewModel.status.
     */
    var coroutineJob: Job? = null

    /**
     * The granted flag passed to the callback is ignored and storage permission is checked again.
     * BACK_FROM_SETTING, like PERMISSION_GRANTED, makes onResume retry requestPermissionAndCut.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            coroutineJob?.cancel()
            coroutineJob = lifecycleScope.launch {
                if (permissionManager.hasStoragePermission()) {
                    viewModel.status = GarsaTecStatus.PERMISSION_GRANTED
                } else {
                    viewModel.status = GarsaTecStatus.BACK_FROM_SETTING
                }
            }
        }
    /**
     * Used for the notification request, but the status is decided from the storage check.
     * PERMISSION_DENIED falls into onResume's else branch, so no retry follows.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            coroutineJob?.cancel()
            coroutineJob = lifecycleScope.launch {
                if (permissionManager.hasStoragePermission()) {
                    viewModel.status = GarsaTecStatus.PERMISSION_GRANTED
                } else {
                    viewModel.status = GarsaTecStatus.PERMISSION_DENIED
                }
            }
        }
    val viewModel: GarsaTecState by viewModels()

    @Inject
    lateinit var permissionManager: PermissionManager
    /**
     * One listener instance is shared by all four time nudge buttons.
     */
    private val touchListener = AudioTouchListener(this, 4)

    override fun bindingView() =
        ActivityCutVideoBinding.inflate(layoutInflater)

    override val bannerAdBinding: ShimmerLayoutBinding get() = binding.layoutBanner

    override fun initConfig(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.textPrimary, true)
        // Throws NullPointerException if the intent lacks the "arg_video" extra.
        video = intent.getStringExtra("arg_video")!!
        // Stores the path in a global that other screens can read.
        AppConstants.audioPath = video
        viewModel.originalDuration = AudioUtils.getAudioDuration(video)
        viewModel.startTime.value = 0f
        // Example: a 12500 ms clip starts with the range 0 to 12500, so the cut step treats it as
        // the full clip until an edge moves.
        viewModel.endTime.value = AudioUtils.getAudioDuration(video).toFloat()
        binding.layoutPreviewVideo.btnSpeed.gone()
        // The type is guessed from the file name only. "clip.mp4" gives "video/mp4", while an
        // unknown extension gives null and shows the error layout. In that case super.initConfig,
        // the trimmer and playback are all skipped.
        if (URLConnection.guessContentTypeFromName(video)?.startsWith("video") == true) {
            super.initConfig(savedInstanceState)
            binding.videoTrimmer.setVideo(video)
            mediaPreviewManager.play()
        } else {
            binding.layoutError.root.visible()
        }
    }


    override fun initListener() {
        super.initListener()
        binding.run {
            btnNext.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 3)
            )
            btnStartTime.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 4)
            )
            btnEndTime.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 5)
            )
            btnStartTimeDown.setOnTouchListener(touchListener)
            btnStartTimeUp.setOnTouchListener(touchListener)
            btnEndTimeDown.setOnTouchListener(touchListener)
            btnEndTimeUp.setOnTouchListener(touchListener)
            layoutError.btnRetry.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 6)
            )
            layoutPreviewVideo.btnToggle.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 7)
            )
            btnBack.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 0)
            )
            videoTrimmer.cutVideoOwner =
                ArgsVideoCallback(
                    this@CutVideoActivity, 10
                )
            layoutLoading.loadingRoot.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 1)
            )
            layoutLoading.btnCancel.setOnClickListener(
                CutVideoClickListener(this@CutVideoActivity, 2)
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Both edges feed the same label update, so moving either one switches the button between
        // next and cut.
        viewModel.startTime.observe(
            this,
            Observer { startTime ->
                updateActionButtonText()
            }
        )
        viewModel.endTime.observe(
            this,
            Observer { endTime ->
                updateActionButtonText()
            }
        )
    }

    // Keeps playback inside the selected range by jumping back to its start.
    override fun onPositionChanged(currentPosition: Long) {
        super.onPositionChanged(currentPosition)
        val position = currentPosition.toFloat()
        if (position < viewModel.startTime()) {
            mediaPreviewManager.seekTo(viewModel.startTime().toLong())
        } else if (position > viewModel.endTime()) {
            // Passing the end also returns to the start, so the preview loops. For example, with a
            // range of 2000 to 5000 and a position of 5100, playback seeks to 2000.
            mediaPreviewManager.seekTo(viewModel.startTime().toLong())
        } else {
            binding.videoTrimmer.setCursorFromTime(position)
        }
    }

    override fun onResume() {
        super.onResume()
        // While either permission dialog is showing, the status is left untouched so the request
        // is not repeated underneath it.
        if (supportFragmentManager.findFragmentByTag(DarkPermissionDialog::class.java.name) != null ||
            supportFragmentManager.findFragmentByTag(NotifyPermissionDialog::class.java.name) != null
        ) {
            return
        }
        when (viewModel.status) {
            GarsaTecStatus.PERMISSION_GRANTED -> requestPermissionAndCut()
            GarsaTecStatus.BACK_FROM_SETTING -> requestPermissionAndCut()
            else -> Unit
        }
    }

    /**
     * Storage permission is asked before notification permission, and notification permission is
     * only asked once storage is granted. The status is cleared before cutting so a later onResume
     * does not start a second cut.
     */
    fun requestPermissionAndCut() {
        if (permissionManager.hasStoragePermission()
            && permissionManager.hasNotificationPermission()
        ) {
            viewModel.status = null
            cutVideo()
        } else if (!permissionManager.hasStoragePermission()) {
            permissionManager.requestStoragePermission(permissionLauncher)
        } else {
            permissionManager.requestNotificationPermission(settingsLauncher)
        }
    }

    /**
     * The cut step: the whole clip goes on to the video effect screen as it is; a narrower range is
     * first cut into a new file with ffmpeg while the export panel shows.
     */
    private fun cutVideo() {
        mediaPreviewManager.pause()
        if (viewModel.isFullDuration()) {
            startActivity(VideoEffectNavigator.newIntent(this, video))
            return
        }
        // The millisecond timestamp gives every cut its own file in the cache directory.
        val output = File(cacheDir, "cut_video_${System.currentTimeMillis()}.mp4").path
        // garsaTec takes whole seconds; at least one, so a short range still gives a clip.
        val startSec = (viewModel.startTime() / 1000).toInt()
        // Example: a start of 2500 and an end of 3200 give startSec 2, and the length of 700 ms
        // truncates to 0 and is raised to 1.
        val lengthSec = ((viewModel.endTime() - viewModel.startTime()) / 1000).toInt().coerceAtLeast(1)
        binding.layoutExport.root.visible()
        // The success, failure and cancel callbacks each hide the export panel, so the panel never
        // stays open after an export ends.
        garsaTec(video, startSec, lengthSec, output, System.currentTimeMillis(), object : ExportListener {
            override fun onSuccess(timestamp: Long, outputPath: String) {
                binding.layoutExport.root.gone()
                startActivity(VideoEffectNavigator.newIntent(this@CutVideoActivity, outputPath))
            }

            override fun onProgress(progress: Int, timestamp: Long) {
                // The progress value is shown as given, with a percent sign added.
                binding.layoutExport.tvProgress.text = "$progress%"
            }

            override fun onFailure(timestamp: Long, errorMessage: String) {
                binding.layoutExport.root.gone()
                AppHelpers.showToast(R.string.something_went_wrong, this@CutVideoActivity)
            }

            override fun onCancel(timestamp: Long) {
                binding.layoutExport.root.gone()
            }
        })
    }

    override fun onSettingsClosed() {
        // Clearing the status stops onResume from requesting permissions again after the settings
        // dialog closes.
        viewModel.status = null
    }

    fun updateActionButtonText() {
        if (viewModel.isFullDuration()) {
            binding.tvNext.setText(R.string.next)
        } else {
            binding.tvNext.setText(R.string.cut)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // When the reported state equals 4, the trimmer cursor returns to the start of the clip.
        if (playbackState == 4) {
            binding.videoTrimmer.setCursorFromTime(0f)
        }
    }

    override fun onCutStartTimeSet(time: Double) {
        // Setting the LiveData triggers the startTime observer, which refreshes the button label.
        viewModel.startTime.value = time.toFloat()
    }

    override fun onCutEndTimeSet(time: Double) {
        // The trimmer reports a Double and the value is narrowed to Float. Setting it triggers the
        // endTime observer.
        viewModel.endTime.value = time.toFloat()
    }
}
