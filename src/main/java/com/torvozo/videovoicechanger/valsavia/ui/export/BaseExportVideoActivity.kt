/*
 * The export listener callbacks drive this screen: onProgress updates the percentage text,
 * onSuccess switches to the result through showResult, and onFailure or onCancel close it. Every
 * ending callback resets CommonUtils.traceEnabled, the shared flag that decides whether Cancel
 * stops the native FFmpeg run or just closes the screen. exportedPath stays null until showResult
 * runs, so cut, remove-noise and share do nothing before then.
 */
package com.torvozo.videovoicechanger.valsavia.ui.export

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.binding.ActivityExportBinding
import app.export.ExportListener
import app.intro.IntroductionPresenter
import app.media.CallbackDispatcher
import app.media.ClickListener
import app.util.CommonUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.bumptech.glide.Glide
import app.util.AppHelpers
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.cutvideo.CutVideoActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.torvozo.videovoicechanger.valsavia.ui.removenoise.VideoRemoveNoiseActivity
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.io.File

/**
 * Export screen of a video: the progress of the running FFmpeg export, then the saved video with
 * its actions: cut, remove noise, share, back home, and the introduced app's button.
 */
abstract class BaseExportVideoActivity<T : ViewBinding> : BaseActivity<T>(), ExportListener {

    /**
     * Every view this class touches is reached through this binding, not through the generic one.
     */
    abstract fun getExportBinding(): ActivityExportBinding

    // The saved video the result's actions work on.
    var exportedPath: String? = null

    // The screen's introduced app, shown on btnConvertToAudio; without one the button stays hidden.
    open val introduction: IntroductionPresenter? get() = null

    // The remove-noise screen hands back the cleaned video, which gets its own export screen.
    val removeNoiseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra("remove_noise_result_key")?.let {
            // Runs only when the result carries a path; an empty or cancelled result leaves this
            // screen as it is.
            startActivity(Intent(this, ExportRemoveNoiseVideoActivity::class.java).putExtra("extra_path", it))
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Nothing is observed when the subclass has no introduction; each new value is passed to
        // CallbackDispatcher kind 23.
        introduction?.appDataView?.observe(this) { CallbackDispatcher(this, 23).invoke(it) }
    }

    override fun initListener() {
        super.initListener()
        with(getExportBinding()) {
            // Does nothing when the subclass provides no introduction.
            btnConvertToAudio.setOnClickListener { introduction?.openIntroApp() }
            btnCutVideo.setOnClickListener {
                // The saved path is sent to the cutter as "arg_video"; before a result exists, the
                // tap is ignored.
                exportedPath?.let { startActivity(Intent(this@BaseExportVideoActivity, CutVideoActivity::class.java).putExtra("arg_video", it)) }
            }
            btnRemoveNoise.setOnClickListener {
                // Launched for a result, so the cleaned video comes back to removeNoiseLauncher;
                // the path is sent under "audio_track".
                exportedPath?.let { removeNoiseLauncher.launch(Intent(this@BaseExportVideoActivity, VideoRemoveNoiseActivity::class.java).putExtra("audio_track", it)) }
            }
            btnShare.setOnClickListener { exportedPath?.let { ClickListener.shareVideo(this@BaseExportVideoActivity, it) } }
            // Only a run started by this screen is stopped; the session then reports onCancel.
            btnCancel.setOnClickListener {
                // When the flag is false there is no run to stop, so the screen simply closes.
                if (CommonUtils.traceEnabled) FFmpegKitConfig.nativeFFmpegCancel(0L) else finish()
            }
            btnClose.setOnClickListener { finish() }
            btnBackToHome.setOnClickListener {
                // NEW_TASK together with CLEAR_TASK empties the task first, so back from home does
                // not return to the export screen; MainActivity receives tab_export 1.
                startActivity(Intent(this@BaseExportVideoActivity, MainActivity::class.java).putExtra("tab_export", 1)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
    }

    // Shows the saved video in place of the progress.
    open fun showResult(path: String) {
        exportedPath = path
        with(getExportBinding()) {
            // The exporting layout is swapped for the preview, whose image Glide loads from the
            // saved file.
            CommonUtils.setGone(layoutExporting)
            CommonUtils.setVisible(layoutPreview)
            tvPath.text = path
            Glide.with(this@BaseExportVideoActivity).load(File(path)).into(ivPreview)
        }
    }

    override fun onProgress(progress: Int, timestamp: Long) {
        // The progress number is passed as text into the export_percent string.
        getExportBinding().tvExport.text = getString(R.string.export_percent, progress.toString())
    }

    override fun onSuccess(timestamp: Long, outputPath: String) {
        // Reset before the result is shown, so a later Cancel tap only closes the screen instead
        // of cancelling the finished run.
        CommonUtils.traceEnabled = false
        showResult(outputPath)
    }

    override fun onFailure(timestamp: Long, errorMessage: String) {
        // Cleared on failure as well, so the flag never outlives a run.
        CommonUtils.traceEnabled = false
        AppHelpers.showToast(R.string.something_went_wrong, this)
        finish()
    }

    override fun onCancel(timestamp: Long) {
        CommonUtils.traceEnabled = false
        finish()
    }
}
