/*
 * Runs the camera recording screen. onResume checks permissions, builds the preview surface and a
 * VideoRecorder around it with the selected filter, and onPause tears both down again, so each
 * resume starts with a fresh recorder. The camera state and filter id survive recreation through
 * the saved-instance bundle. Button taps, filter changes, activity results and back presses go to
 * small helper objects that receive this activity and an action code, and those objects reach back
 * into its public fields and methods.
 */
package com.torvozo.videovoicechanger.valsavia.ui.recordvideo

import gles.EffectPanelRunnable
import com.voicechanger.audioeffect.editor.funnyvoice.databinding.ActivityCameraPortrateBinding
import app.binding.ShimmerLayoutBinding
import app.media.CallbackDispatcher
import app.actions.CameraFilterViewModel
import app.actions.FilterEffect
import app.actions.HostActivity
import app.actions.RecordActionFunction
import app.actions.RecordVideoControlListener
import app.actions.RecordVideoResultCallback
import app.actions.RecordViewRunnable
import app.actions.ObserverDelegate
import dialog.ExitConfirmDialogFragment as ExitConfirmDialog
import effects.MultiVideoEffects
import kotlinx.coroutines.Job as CoroutineJob2
import app.audio.PermissionManager
import app.camera.VideoRecorder
import billing.ResumeCallback
import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.hardware.camera2.CameraManager
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.activity.result.contract.ActivityResultContracts
import javax.inject.Inject
import com.facebook.appevents.j_2

class RecordVideoActivity : Hilt_RecordVideoActivity<ActivityCameraPortrateBinding>(), HostActivity {
    val viewModel: CameraFilterViewModel by viewModels()
    /**
     * 1 by default, and 2 after restoring any non-default saved value; passed to VideoRecorder.
     */
    var cameraState: Int = 1
    var cameraRecorder: VideoRecorder? = null
    var multiVideoEffects: MultiVideoEffects? = null
    @JvmField var videoFilterHandler: CoroutineJob2? = null
    @JvmField var isRecording = false
    /**
     * Wall-clock start of the current recording in ms; pollRecordVideo subtracts it from the
     * current time.
     */
    var recordStartTime: Long = 0
    var isAlbumOpen = false
    /**
     * Mirrored onto the flash button's selected state; releaseCamera resets both to false.
     */
    var isCameraPaused = false
    @JvmField var isFilterOpen = false

    @Inject
    lateinit var permissionManager: PermissionManager
    private val PREVIEW_WIDTH = 1920
    private val PREVIEW_HEIGHT = 1080
    private val OUT_VIDEO_HEIGHT = 1080
    private val OUT_VIDEO_WIDTH = 1920
    private var selectedEffect: String = ""

    // Path of the file being recorded; the next screen opens it once recording stops.
    @JvmField var savedFilterName: String = ""

    // The camera preview view that RecordViewRunnable builds is the recorder's GL surface.
    var cameraView: MultiVideoEffects?
        get() = multiVideoEffects
        set(value) {
            multiVideoEffects = value
        }

    override fun bindingView(): ActivityCameraPortrateBinding = ActivityCameraPortrateBinding.inflate(layoutInflater)

    override val bannerAdBinding: ShimmerLayoutBinding get() = binding.layoutBanner

    override fun initConfig(savedInstanceState: android.os.Bundle?) {
        super.initConfig(savedInstanceState)
        savedInstanceState?.let {
            // Maps a saved 0 back to 1 and any other saved value to 2. This reverses
            // onSaveInstanceState, which stores 1 as 0 and anything else as 1.
            val savedState = it.getInt("key_save_camera_state", DEFAULT_STATE)
            cameraState =
                if (savedState == DEFAULT_STATE) {
                    1
                } else {
                    2
                }
        }
        // When there is no bundle, or the bundle lacks the key, the view model keeps its current
        // filter id.
        viewModel.selectedFilterId =
            savedInstanceState?.getInt(
                "key_save_filter",
                viewModel.selectedFilterId,
            ) ?: viewModel.selectedFilterId
    }

    override fun initListener() {
        super.initListener()
        // Each button gets its own listener with this activity and a distinct code from 0 to 6.
        binding.btnAlbum.setOnClickListener(RecordVideoControlListener(this, 2))
        binding.btnClose.setOnClickListener(RecordVideoControlListener(this, 3))
        binding.btnOpenFilter.setOnClickListener(RecordVideoControlListener(this, 4))
        binding.btnRecordVideo.setOnClickListener(RecordVideoControlListener(this, 5))
        binding.btnCameraFlash.setOnClickListener(RecordVideoControlListener(this, 6))
        binding.btnSwitchCamera.setOnClickListener(RecordVideoControlListener(this, 0))
        binding.btnCancelRecord.setOnClickListener(RecordVideoControlListener(this, 1))
    }

    override fun initObserver() {
        super.initObserver()
        // Observed with this activity as the lifecycle owner, so updates stop when it is
        // destroyed.
        viewModel.selectedFilter.observe(
            this,
            ObserverDelegate(0, CallbackDispatcher(this, 1)),
        )
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            "key_save_camera_state",
            if (cameraState == 1) {
                DEFAULT_STATE
            } else {
                1
            },
        )
        // Written only when a filter is selected; otherwise restoring keeps the view model's id.
        viewModel.selectedFilter.value?.let {
            outState.putInt("key_save_filter", it.id)
        }
    }

    @SuppressLint("WrongConstant")
    fun startCameraIfPermitted() {
        // Camera and microphone access are both required, and hasAllPermissions must pass too. Any
        // gap closes the screen before the camera is touched.
        if (!permissionManager.hasPermission(permission.CAMERA) ||
            !permissionManager.hasPermission(
                permission.RECORD_AUDIO,
            )
        ) {
            finish()
            return
        }
        if (!permissionManager.hasAllPermissions()) {
            finish()
            return
        }
        // Because this is called from onResume on the UI thread, runOnUiThread runs the runnable
        // at once, so the view it builds is in place before the null check below.
        runOnUiThread(RecordViewRunnable(this, 0))
        val speedGlSurfaceView = multiVideoEffects
        requireNotNull(speedGlSurfaceView) { "glSurfaceView and windowManager, multiVideoEffects is NonNull !!" }
        val cameraManager =
            getSystemService(CAMERA_SERVICE) as CameraManager?
        val isLandscape =
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // In landscape, the display rotation becomes degrees: ROTATION_90 (1) gives -90 and
        // ROTATION_270 (3) gives 90. Portrait always gives 0.
        val screenRotation =
            if (isLandscape) {
                val rotation = windowManager.defaultDisplay.rotation
                Log.d("GPUCameraRecorder", "Surface.ROTATION_90 = 1 rotation = $rotation")
                (rotation - 2) * 90
            } else {
                0
            }
        this.cameraRecorder =
            VideoRecorder(
                ResumeCallback(this, 4),
                speedGlSurfaceView,
                OUT_VIDEO_HEIGHT,
                OUT_VIDEO_WIDTH,
                PREVIEW_WIDTH,
                PREVIEW_HEIGHT,
                cameraState,
                cameraManager,
                isLandscape,
                screenRotation,
            )
        // Re-applies the filter chosen before the pause, because the recorder is created anew on
        // every resume.
        viewModel.selectedFilter.value?.let {
            cameraRecorder?.setFilter(
                FilterEffect.create(it.filterType, this),
            )
        }
    }

    /**
     * Tears down in order: pauses the GL view, stops the recorder, releases and clears the audio
     * processor and encoder, releases the renderer on the view's GL thread, sends message 2 to the
     * camera handler, and finally removes the view from wrapView. Clearing cameraRecorder and
     * multiVideoEffects lets the next startCameraIfPermitted build both again.
     */
    fun releaseCamera() {
        isCameraPaused = false
        binding.btnCameraFlash.isSelected = isCameraPaused
        multiVideoEffects?.onPause()
        cameraRecorder?.let { recorder ->
            recorder.stop()
            // If the audio release throws, the failure is logged and the renderer and handler
            // steps still run.
            try {
                recorder.audioSource?.let { audioSource ->
                    audioSource.processor?.release()
                    audioSource.processor = null
                    audioSource.encoder?.release()
                    audioSource.encoder = null
                    recorder.audioSource = null
                }
            } catch (e: Exception) {
                Log.d("TAG", "RuntimeException: stop() is called immediately after start()")
            }
            recorder.renderer?.let { cameraGl ->
                cameraGl.glView.queueEvent(EffectPanelRunnable(cameraGl, 1))
                recorder.renderer = null
            }
            recorder.cameraHandler?.let { handler ->
                synchronized(handler) {
                    handler.sendEmptyMessage(2)
                    if (handler.owner == null) {
                    }
                }
            }
            cameraRecorder = null
        }
        multiVideoEffects?.let { glSurfaceView ->
            binding.wrapView.removeView(glSurfaceView)
            multiVideoEffects = null
        }
    }

    override fun onResume() {
        super.onResume()
        startCameraIfPermitted()
    }

    override fun onPause() {
        // The camera and GL view are released before the base pause handling runs.
        releaseCamera()
        super.onPause()
    }

    override fun onActivityBackPressed() {
        // Three cases: with the album closed, an ad runs and then action 0; with the album open
        // and the cancel button showing, a confirmation dialog appears; otherwise an ad runs and
        // then action 1.
        if (!isAlbumOpen) {
            executeWithAd(RecordActionFunction(this, 0))
        } else if (binding.btnCancelRecord.isVisible) {
            ExitConfirmDialog().show(supportFragmentManager, null)
        } else {
            executeWithAd(RecordActionFunction(this, 1))
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecordVideoResultCallback(this))

    /** Called every 100 ms by RecordVideoPollTask while recording, to show the elapsed time. */
    fun pollRecordVideo() {
        binding.tvRecordTime.text = j_2.i(System.currentTimeMillis() - recordStartTime)
    }

    /**
     * Private, so other classes reach the base back handling only through the companion helpers,
     * since a super call cannot be made from another class.
     */
    private fun superBackPressed() = super.onActivityBackPressed()

    companion object {
        private const val DEFAULT_STATE = 0

        // RecordActionFunction runs the base back press after the ad, through these.
        fun invokeSuperBackPressed(activity: RecordVideoActivity) = activity.superBackPressed()

        fun invokeSuperBackPressedAlt(activity: RecordVideoActivity) = activity.superBackPressed()
    }
}
