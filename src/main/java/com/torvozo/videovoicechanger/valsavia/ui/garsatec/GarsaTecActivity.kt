/*
 * Lets the user pick a time range of an audio file and passes either the whole file or a cut copy
 * on to the effect screen. initConfig reads the path from the intent, loads the waveform and
 * duration into the view model, sets the range to the full length and starts the preview player.
 * The trimmer and arrow buttons move the start and end positions, which the observers pick up,
 * while onPositionChanged keeps playback inside that range. The action button leads to
 * startCutting, which checks the two permissions, copies the range into the shared AppConstants
 * fields and then runs the ad hand-off. If a permission request interrupts that flow, the view
 * model's pendingStatus lets onResume try again.
 */
package com.torvozo.videovoicechanger.valsavia.ui.garsatec

import app.actions.FunctionObserver
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import app.audio.AudioUtils
import app.audio.PermissionManager
import app.bravevel.ui.AudioTouchListener
import app.binding.GarsaTecBinding
import app.binding.LayoutErrorBinding
import app.binding.LayoutLoadingBinding
import app.binding.ShimmerLayoutBinding
import com.voicechanger.audioeffect.editor.funnyvoice.R
import com.torvozo.videovoicechanger.valsavia.ui.garsatec.customview.SeekbarGarsaTec
import callback.OnChangeCallback
import config.AppConstants
import kotlinx.coroutines.Job as CoroutineJob
import app.cutvideo.ui.GarsaTecProgressListener
import app.cutvideo.ui.GarsaTecTimeListener
import dagger.hilt.android.AndroidEntryPoint
import app.util.setVisible
import app.home.GarsaTecDialogListener
import app.home.GarsaTecStatus
import app.home.DarkPermissionDialog
import app.home.NotifyPermissionDialog
import javax.inject.Inject
import linc.com.amplituda.Amplituda
import app.media.DelegateAction
import app.media.ExoPlayerHolder
import app.media.PlaybackCallback
import app.garsatec.ClickListenerCallback
import app.garsatec.CutAudioObserverCallback
import app.garsatec.CutAudioViewModel
import app.garsatec.PermissionResultCallback
import java.io.File
import app.export.ExportListener
import app.voice.garsaTec
import app.util.setGone
import app.util.AppHelpers
import com.torvozo.videovoicechanger.valsavia.ui.audioeffect.AudioEffectActivity
import androidx.viewbinding.ViewBindings

/**
 * The activity implements the dialog, trimmer time, trimmer progress and playback callbacks
 * itself, so those components call straight back into this screen.
 */
@AndroidEntryPoint
class GarsaTecActivity : Hilt_GarsaTecActivity<GarsaTecBinding>(), GarsaTecDialogListener, GarsaTecTimeListener,
    GarsaTecProgressListener, PlaybackCallback {

    /**
     * Builds the view binding by hand. Each required child is looked up in a fixed order, and the
     * search stops at the first one that is absent.
     */
    override fun bindingView(): GarsaTecBinding {
        val view = layoutInflater.inflate(R.layout.activity_cut_audio, null, false)
        // missingId always holds the ID being looked up, so the exception after the nested checks
        // names the first view that was not found.
        var missingId = R.id.btn_back
        val btnBack = ViewBindings.findChildViewById(view, R.id.btn_back) as AppCompatImageView?
        if (btnBack != null) {
            missingId = R.id.btnEndTime
            val btnEndTime = ViewBindings.findChildViewById(view, R.id.btnEndTime) as LinearLayoutCompat?
            if (btnEndTime != null) {
                missingId = R.id.btnEndTimeDown
                val btnEndTimeDown = ViewBindings.findChildViewById(view, R.id.btnEndTimeDown) as AppCompatImageView?
                if (btnEndTimeDown != null) {
                    missingId = R.id.btnEndTimeUp
                    val btnEndTimeUp = ViewBindings.findChildViewById(view, R.id.btnEndTimeUp) as AppCompatImageView?
                    if (btnEndTimeUp != null) {
                        missingId = R.id.btnNext
                        val btnNext = ViewBindings.findChildViewById(view, R.id.btnNext) as FrameLayout?
                        if (btnNext != null) {
                            missingId = R.id.btnStartTime
                            val btnStartTime = ViewBindings.findChildViewById(view, R.id.btnStartTime) as LinearLayoutCompat?
                            if (btnStartTime != null) {
                                missingId = R.id.btnStartTimeDown
                                val btnStartTimeDown =
                                    ViewBindings.findChildViewById(view, R.id.btnStartTimeDown) as AppCompatImageView?
                                if (btnStartTimeDown != null) {
                                    missingId = R.id.btnStartTimeUp
                                    val btnStartTimeUp =
                                        ViewBindings.findChildViewById(view, R.id.btnStartTimeUp) as AppCompatImageView?
                                    if (btnStartTimeUp != null) {
                                        missingId = R.id.btnToggle
                                        val btnToggle = ViewBindings.findChildViewById(view, R.id.btnToggle) as CardView?
                                        if (btnToggle != null) {
                                            missingId = R.id.layoutBanner
                                            val layoutBannerView = ViewBindings.findChildViewById<View>(view, R.id.layoutBanner)
                                            if (layoutBannerView != null) {
                                                // Included layouts are wrapped in their own
                                                // bindings, so the fields are reached through them
                                                // (for example layoutLoading.loadingRoot).
                                                val layoutBanner = ShimmerLayoutBinding.bind(layoutBannerView)
                                                missingId = R.id.layoutError
                                                val layoutErrorView = ViewBindings.findChildViewById<View>(view, R.id.layoutError)
                                                if (layoutErrorView != null) {
                                                    val layoutError = LayoutErrorBinding.bind(layoutErrorView)
                                                    missingId = R.id.layoutHeader
                                                    // The header, label and tv_name_media views are only
                                                    // checked for presence; none of them is passed into
                                                    // the binding.
                                                    if (ViewBindings.findChildViewById(view, R.id.layoutHeader) as ConstraintLayout? != null) {
                                                        missingId = R.id.layoutLabel
                                                        if (ViewBindings.findChildViewById(view, R.id.layoutLabel) as ConstraintLayout? != null) {
                                                            missingId = R.id.layoutLoading
                                                            val layoutLoadingView =
                                                                ViewBindings.findChildViewById<View>(view, R.id.layoutLoading)
                                                            if (layoutLoadingView != null) {
                                                                val layoutLoading =
                                                                    LayoutLoadingBinding.bind(layoutLoadingView)
                                                                missingId = R.id.tvEndTime
                                                                val tvEndTime = ViewBindings.findChildViewById(
                                                                    view,
                                                                    R.id.tvEndTime
                                                                ) as AppCompatTextView?
                                                                if (tvEndTime != null) {
                                                                    missingId = R.id.tv_name_media
                                                                    if (ViewBindings.findChildViewById(
                                                                            view,
                                                                            R.id.tv_name_media
                                                                        ) as AppCompatTextView? != null
                                                                    ) {
                                                                        missingId = R.id.tvNext
                                                                        val tvNext = ViewBindings.findChildViewById(
                                                                            view,
                                                                            R.id.tvNext
                                                                        ) as AppCompatTextView?
                                                                        if (tvNext != null) {
                                                                            missingId = R.id.tvStartTime
                                                                            val tvStartTime = ViewBindings.findChildViewById(
                                                                                view,
                                                                                R.id.tvStartTime
                                                                            ) as AppCompatTextView?
                                                                            if (tvStartTime != null) {
                                                                                missingId = R.id.videoTrimmer
                                                                                val videoTrimmer = ViewBindings.findChildViewById(
                                                                                    view,
                                                                                    R.id.videoTrimmer
                                                                                ) as SeekbarGarsaTec?
                                                                                if (videoTrimmer != null) {
                                                                                    // The cast requires the inflated root to be a
                                                                                    // ConstraintLayout, otherwise it throws
                                                                                    // ClassCastException rather than the missing-view
                                                                                    // error.
                                                                                    return GarsaTecBinding(
                                                                                        view as ConstraintLayout,
                                                                                        btnBack, btnEndTime, btnEndTimeDown,
                                                                                        btnEndTimeUp, btnNext, btnStartTime,
                                                                                        btnStartTimeDown, btnStartTimeUp,
                                                                                        btnToggle, layoutBanner, layoutError,
                                                                                        layoutLoading, tvEndTime, tvNext,
                                                                                        tvStartTime, videoTrimmer
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName gives the full
        // "package:id/name" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * viewModels() scopes the model to this activity, so the range, pendingStatus and duration
     * survive configuration changes.
     */
    private val garsaTecViewModel: CutAudioViewModel by viewModels()
    // The screen's helpers (listeners, trimmer callback) read the view model under this name.
    val cutViewModel: CutAudioViewModel get() = garsaTecViewModel

    /**
     * Lazy and late init variables.
     */
    @Inject
    lateinit var mediaPreviewManager: ExoPlayerHolder

    /**
     * Hilt fills this field during the activity's creation, so it must not be used from field
     * initialisers.
     */
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Properties
     */
    lateinit var video: String
    lateinit var playbackJob: CoroutineJob

    // ************************************************************************************************
    //
    //
    //  # PERMISSION
    //
    //
    // ************************************************************************************************

    val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0))

    /**
     * Both launchers are registered in field initialisers because registerForActivityResult must
     * be called before the activity reaches STARTED. They differ only in the tag given to
     * PermissionResultCallback.
     */
    private val permissionSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 1))

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * A single instance is shared by all four up/down arrow buttons in initListener.
     */
    private val touchListener = AudioTouchListener(this, 3)

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Not handle.
    }

    fun startCutting() {
        // The branch order matters. The cut proceeds only when both permissions are held. Storage
        // is asked for first, and notification only once storage is granted. For example, with
        // storage granted and notification denied, the third branch runs.
        when {
            permissionManager.hasStoragePermission() && permissionManager.hasNotificationPermission() -> {
                // Clearing the pending status stops onResume from calling startCutting again once
                // the cut is under way.
                garsaTecViewModel.pendingStatus = null
                // The preview is paused so it does not keep playing behind the ad or the next
                // screen.
                mediaPreviewManager.pause()
                // The chosen range is copied into the process-wide AppConstants fields before the
                // hand-off.
                AppConstants.cutStart = garsaTecViewModel.startTime()
                AppConstants.cutEnd = garsaTecViewModel.endTime()
                garsaTecViewModel.isFullRange()
                executeWithAd(DelegateAction(this, 7))
            }
            !permissionManager.hasStoragePermission() -> {
                permissionManager.requestStoragePermission(permissionRequestLauncher)
            }
            else -> {
                permissionManager.requestNotificationPermission(permissionSettingsLauncher)
            }
        }
    }

    /**
     * The cut step behind the ad: the whole file goes on to the effect screen as it is; a narrower
     * range is first cut into a new file with ffmpeg while the loading overlay shows.
     */
    fun cutAudio() {
        // For a full range the original path is forwarded unchanged and no output file is created.
        if (garsaTecViewModel.isFullRange()) {
            startActivity(AudioEffectActivity.newIntent(this, video))
            return
        }
        // The output goes to the app cache directory, with a unique millisecond-based name and the
        // source file's extension, so song.m4a becomes cut_audio_<millis>.m4a.
        val output = File(cacheDir, "cut_audio_${System.currentTimeMillis()}.${File(video).extension}").path
        // garsaTec takes whole seconds; at least one, so a short range still gives a clip.
        val startSec = (garsaTecViewModel.startTime() / 1000).toInt()
        // Both values are truncated, not rounded. Start 12 500 and end 15 900 give startSec 12 and
        // lengthSec 3, so the clip starts at 12 s and runs 3 s.
        val lengthSec = ((garsaTecViewModel.endTime() - garsaTecViewModel.startTime()) / 1000).toInt().coerceAtLeast(1)
        // The loading overlay stays up until one of the three terminal callbacks below hides it.
        binding.layoutLoading.loadingRoot.setVisible()
        garsaTec(video, startSec, lengthSec, output, System.currentTimeMillis(), object : ExportListener {
            override fun onSuccess(timestamp: Long, outputPath: String) {
                binding.layoutLoading.loadingRoot.setGone()
                startActivity(AudioEffectActivity.newIntent(this@GarsaTecActivity, outputPath))
            }

            // Progress is ignored, so the overlay shows no percentage while the cut runs.
            override fun onProgress(progress: Int, timestamp: Long) = Unit

            // On failure the user stays on this screen with the range unchanged and can try again.
            override fun onFailure(timestamp: Long, errorMessage: String) {
                binding.layoutLoading.loadingRoot.setGone()
                AppHelpers.showToast(R.string.something_went_wrong, this@GarsaTecActivity)
            }

            // A cancelled cut only hides the overlay; no message is shown.
            override fun onCancel(timestamp: Long) {
                binding.layoutLoading.loadingRoot.setGone()
            }
        })
    }

    // ************************************************************************************************
    //
    //
    //  # INITIALIZATION
    //
    //
    // ************************************************************************************************

    override fun onPlayingChanged(selected: Boolean) {
        // The toggle's selected state mirrors whether the player is currently playing.
        binding.btnToggle.isSelected = selected
    }

    /**
     * Supplies the base class with the shimmer banner container from this layout.
     */
    override val bannerAdBinding: ShimmerLayoutBinding
        get() = binding.layoutBanner

    override fun initConfig(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.textPrimary, true)
        // "arg_video" is required: the !! throws if the intent was started without it.
        video = intent.getStringExtra("arg_video")!!
        // Amplitudes arrive through the view model's onAmplitudes, so the waveform is supplied by
        // the model rather than set here directly.
        AudioUtils.extractWaveform(
            video,
            Amplituda(this),
            garsaTecViewModel::onAmplitudes
        )
        // Stores the source path in shared state, alongside the cut range written later in
        // startCutting.
        AppConstants.audioPath = video
        // Duration is read twice, once for duration and once for endPosition, so the initial range
        // spans 0 to the full length and isFullRange starts true.
        garsaTecViewModel.duration = AudioUtils.getAudioDuration(video).toFloat()
        garsaTecViewModel.startPosition.value = 0f
        garsaTecViewModel.endPosition.value = AudioUtils.getAudioDuration(video).toFloat()

        // Only supported extensions run the base setup, the trimmer and the preview. Any other
        // file shows just the error layout, and super.initConfig is skipped for it.
        if (File(video).extension in AudioUtils.SUPPORTED_EXTENSIONS) {
            super.initConfig(savedInstanceState)
            binding.videoTrimmer.setVideo(video)
            mediaPreviewManager.setSource(video)
            mediaPreviewManager.play()
        } else {
            (this.binding.layoutError.errorRoot as ConstraintLayout).setVisible()
        }
    }

    /**
     * Each ClickListenerCallback is told apart only by its integer tag, so changing a tag changes
     * which action a button runs.
     */
    override fun initListener() {
        super.initListener()
        binding.btnToggle.setOnClickListener(ClickListenerCallback(this, 0))
        binding.btnNext.setOnClickListener(ClickListenerCallback(this, 1))
        binding.btnStartTime.setOnClickListener(ClickListenerCallback(this, 2))
        binding.btnEndTime.setOnClickListener(ClickListenerCallback(this, 3))
        binding.btnStartTimeDown.setOnTouchListener(touchListener)
        binding.btnStartTimeUp.setOnTouchListener(touchListener)
        binding.btnEndTimeDown.setOnTouchListener(touchListener)
        binding.btnEndTimeUp.setOnTouchListener(touchListener)
        (binding.layoutError.btnRetry as AppCompatTextView).setOnClickListener(ClickListenerCallback(this, 4))
        binding.btnBack.setOnClickListener(ClickListenerCallback(this, 5))
        // The trimmer reports range changes through OnChangeCallback, which calls back into this
        // activity.
        binding.videoTrimmer.listener = OnChangeCallback(this, 8)
        binding.layoutLoading.loadingRoot.setOnClickListener(ClickListenerCallback(this, 6))
        (binding.layoutLoading.btnCancel as Button).setOnClickListener(ClickListenerCallback(this, 7))
    }

    override fun initObserver() {
        super.initObserver()
        // All three observers use this activity as lifecycle owner, so updates are delivered only
        // while the screen is at least started.
        garsaTecViewModel.state.observe(this, FunctionObserver(17, CutAudioObserverCallback(this, 2)))
        garsaTecViewModel.startPosition.observe(this, FunctionObserver(17, CutAudioObserverCallback(this, 0)))
        garsaTecViewModel.endPosition.observe(this, FunctionObserver(17, CutAudioObserverCallback(this, 1)))
    }

    // ************************************************************************************************
    //
    //
    //  # VIEW & INTERACTION
    //
    //
    // ************************************************************************************************

    override fun onResume() {
        super.onResume()
        // Retries the cut after the user returns, for example from a permission screen, but only
        // when neither permission dialog fragment is showing. startCutting checks both permissions
        // again, so a still-missing one is requested again.
        if (supportFragmentManager.findFragmentByTag(DarkPermissionDialog::class.java.name) == null &&
            supportFragmentManager.findFragmentByTag(NotifyPermissionDialog::class.java.name) == null
        ) when (garsaTecViewModel.pendingStatus) {
            GarsaTecStatus.CUT, GarsaTecStatus.MERGE -> startCutting()
            else -> Unit
        }
    }

    /**
     * The player listener is attached only between onStart and onStop, so playback callbacks never
     * reach a screen that is not visible.
     */
    override fun onStart() {
        super.onStart()
        mediaPreviewManager.playerListener = this
    }

    override fun onStop() {
        // The player is paused before the listener is detached, so the preview does not play on
        // while the screen is hidden.
        mediaPreviewManager.pause()
        mediaPreviewManager.playerListener = null
        super.onStop()
    }

    /**
     * The label follows the branch in cutAudio: "next" when the whole file will be forwarded,
     * "cut" when a narrower range will be cut first.
     */
    fun updateActionButtonText() {
        when {
            garsaTecViewModel.isFullRange() -> binding.tvNext.setText(R.string.next)
            else -> binding.tvNext.setText(R.string.cut)
        }
    }

    /**
     * The trimmer reports a Double; it is stored as a Float, and the endPosition observer reacts
     * to it.
     */
    override fun onCutEndTimeSet(progress: Double) {
        garsaTecViewModel.endPosition.value = progress.toFloat()
    }

    override fun onDurationChanged(progress: Long) =
        Unit

    /**
     * Keeps preview playback looping inside the selected range. With a range of 2 000 to 5 000,
     * position 1 500 seeks to 2 000, and position 5 100 also seeks back to 2 000.
     */
    override fun onPositionChanged(progress: Long) {
        when {
            progress < garsaTecViewModel.startTime() -> mediaPreviewManager.seekTo(garsaTecViewModel.startTime().toLong())
            progress > garsaTecViewModel.endTime() -> mediaPreviewManager.seekTo(garsaTecViewModel.startTime().toLong())
            else -> binding.videoTrimmer.setCursorPosition(progress.toFloat())
        }
        binding.videoTrimmer.setCursorPosition(progress.toFloat())
    }

    override fun onCutStartTimeSet(progress: Double) {
        garsaTecViewModel.startPosition.value = progress.toFloat()
    }

    /**
     * Pauses the preview before the base class releases the activity.
     */
    override fun releaseActivity() {
        mediaPreviewManager.pause()
        super.releaseActivity()
    }

    /**
     * Clearing the pending status after the settings flow means onResume will not start the cut
     * automatically.
     */
    override fun onSettingsClosed() {
        garsaTecViewModel.pendingStatus = null
    }
}
