/*
 * Gives the base export screen the view model's introduced app and a fresh output path from
 * StorageManager, and starts the export as soon as the screen is configured. On success the file
 * is copied to the media store before the base class shows it.
 */
package com.torvozo.videovoicechanger.valsavia.ui.export

import android.os.Bundle
import androidx.activity.viewModels
import app.audio.PermissionManager
import app.audio.StorageManager
import app.binding.ActivityExportBinding
import app.export2.ExportVideoViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Exports the voice-changed video (ExportVideoViewModel) into a new video of the app's folder,
 * which is then added to the media store.
 */
@AndroidEntryPoint
class ExportVideoActivity : Hilt_ExportVideoActivity<ActivityExportBinding>() {
    lateinit var storageManager: StorageManager
    lateinit var permissionManager: PermissionManager

    val viewModel: ExportVideoViewModel by viewModels()

    override val introduction get() = viewModel.introductionAppManager

    companion object {
        @JvmField
        var defaultFlag2 = 0
    }

    override fun bindingView(): ActivityExportBinding = ActivityExportBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Set before the export starts, so early progress reaches this screen.
        viewModel.listener = this
        // ffmpeg does not create the output folder, which is missing before the first export.
        viewModel.startExport(storageManager.nextVideoPath().also { java.io.File(it).parentFile?.mkdirs() })
    }

    override fun onSuccess(timestamp: Long, outputPath: String) {
        storageManager.copyToMediaStore(outputPath)
        // The base onSuccess runs after the copy, resetting the cancel flag and showing the
        // result.
        super.onSuccess(timestamp, outputPath)
    }
}
