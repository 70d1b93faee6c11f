package com.torvozo.videovoicechanger.valsavia.ui.export

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.binding.ActivityExportBinding
import app.export.ExportListener
import app.util.CommonUtils
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.d_2
import com.torvozo.videovoicechanger.valsavia.base.base.BaseActivity
import com.torvozo.videovoicechanger.valsavia.ui.main.MainActivity
import com.voicechanger.audioeffect.editor.funnyvoice.R
import java.io.File

/**
 * Export screen of a video: the progress of the running FFmpeg export, then the saved video with
 * its back-home action.
 */
abstract class BaseExportVideoActivity<T : ViewBinding> : BaseActivity<T>(), ExportListener {

    abstract fun getExportBinding(): ActivityExportBinding

    override fun initListener() {
        super.initListener()
        with(getExportBinding()) {
            // Only a run started by this screen is stopped; the session then reports onCancel.
            btnCancel.setOnClickListener {
                if (CommonUtils.traceEnabled) FFmpegKitConfig.nativeFFmpegCancel(0L) else finish()
            }
            btnClose.setOnClickListener { finish() }
            btnBackToHome.setOnClickListener {
                startActivity(Intent(this@BaseExportVideoActivity, MainActivity::class.java).putExtra("tab_export", 1)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
    }

    // Shows the saved video in place of the progress.
    open fun showResult(path: String) {
        with(getExportBinding()) {
            CommonUtils.setGone(layoutExporting)
            CommonUtils.setVisible(layoutPreview)
            tvPath.text = path
            Glide.with(this@BaseExportVideoActivity).load(File(path)).into(ivPreview)
        }
    }

    override fun onProgress(progress: Int, timestamp: Long) {
        getExportBinding().tvExport.text = getString(R.string.export_percent, progress.toString())
    }

    override fun onSuccess(timestamp: Long, outputPath: String) {
        CommonUtils.traceEnabled = false
        showResult(outputPath)
    }

    override fun onFailure(timestamp: Long, errorMessage: String) {
        CommonUtils.traceEnabled = false
        d_2.D(R.string.something_went_wrong, this)
        finish()
    }

    override fun onCancel(timestamp: Long) {
        CommonUtils.traceEnabled = false
        finish()
    }
}
